package app.ads.render;

/** The client's listener of an ad. */
public interface AdListener {
}
