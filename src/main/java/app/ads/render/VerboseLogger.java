package app.ads.render;

import android.util.Log;

/** Verbose messages of the ads code, under the ads tag, when verbose logging is on for it. */
public final class VerboseLogger {
    public static boolean isEnabled() {
        return Log.isLoggable(AdLog.TAG, Log.VERBOSE);
    }

    public static void log(String message) {
        if (isEnabled()) {
            Log.v(AdLog.TAG, message);
        }
    }
}
