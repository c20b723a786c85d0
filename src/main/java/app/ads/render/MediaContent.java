package app.ads.render;

/** A native ad's media. */
public interface MediaContent {
}
