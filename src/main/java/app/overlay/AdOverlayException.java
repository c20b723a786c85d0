package app.overlay;

/**
 * An ad overlay could not be set up.
 */
public class AdOverlayException extends Exception {
    public AdOverlayException(String message) {
        super(message);
    }
}
