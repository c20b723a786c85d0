package app.ads.sdk.lib.api;

/** The client's listener of an ad's app events. */
public interface AppEventCallback {
    void onAppEvent(String name, String data);
}
