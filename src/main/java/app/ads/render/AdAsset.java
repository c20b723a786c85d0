package app.ads.render;

/** An asset an ad registers under a key. */
public interface AdAsset {
}
