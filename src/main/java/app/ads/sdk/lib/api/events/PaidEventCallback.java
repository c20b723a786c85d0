package app.ads.sdk.lib.api.events;

/** The client's listener of paid events. */
public interface PaidEventCallback {
}
