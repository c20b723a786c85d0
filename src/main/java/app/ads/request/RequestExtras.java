package app.ads.request;

/**
 * Marker type for the second {@link AdRequestImpl} constructor; carries no data.
 */
public final class RequestExtras {

    /**
     * Holds no state, so any two instances are interchangeable.
     */
    public RequestExtras() {

    }
}
