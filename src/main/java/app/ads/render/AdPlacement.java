package app.ads.render;

/** Where an ad is placed. */
public enum AdPlacement {
    BANNER
}
