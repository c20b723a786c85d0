package mediation.ads;

/**
 * Why a loaded ad failed to show: a code and a message.
 */
public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
