package app.ads.sdk.lib.api;

/** The client's callback of a full-screen ad. */
public interface FullScreenCallback {
}
