package app.ads.render;

/** Makes requests for native ad assets. */
public class RequestClient {
}
