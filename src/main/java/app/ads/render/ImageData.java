package app.ads.render;

/** A native ad's main image. */
public interface ImageData {
}
