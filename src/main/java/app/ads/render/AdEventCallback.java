package app.ads.render;

/** Receives the ad events a remote AdEventListener is told of. */
public interface AdEventCallback {
}
