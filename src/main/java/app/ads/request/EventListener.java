package app.ads.request;

/**
 * An event listener.
 */
public interface EventListener {

    /**
     * Both the event and its arguments are passed as plain strings.
     */
    void onEvent(String event, String args);
}
