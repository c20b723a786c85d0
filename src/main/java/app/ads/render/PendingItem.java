package app.ads.render;

/** A value waiting in InterstitialState. */
public class PendingItem {
}
