package app.ads.render;

/** Receives the app messages an ad sends. */
public interface AdMessageListener {
    void onMessage(String name, String data);
}
