package app.ads.render;

/** Records load failures in the ads log. */
public final class ErrorLog {
    public static void record(int errorCode, Throwable throwable, String place) {
        AdLog.warn(place + " (error " + errorCode + ")", throwable);
    }
}
