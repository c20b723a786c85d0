package app.ads.render;

/** Stores native ad assets. */
public class StoreClient {
}
