package app.ads.render;

/** Passes an ad's app events on to the message listener set on it. */
public class AdMessageSink {
    private AdMessageListener listener;

    public synchronized void setListener(AdMessageListener listener) {
        this.listener = listener;
    }

    public synchronized void onAppEvent(String name, String data) {
        if (listener != null) {
            listener.onMessage(name, data);
        }
    }
}
