package app.ads.render;

/** Extras of a load request. */
public class AdExtras {
}
