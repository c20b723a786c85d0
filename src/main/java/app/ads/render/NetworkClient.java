package app.ads.render;

/** Network access for native ad assets. */
public class NetworkClient {
}
