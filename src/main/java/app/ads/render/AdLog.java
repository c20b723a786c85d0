/*
 * Writes ads errors and warnings to the Android log under the shared "Ads" tag. error(message, t)
 * and errorWithException make the same Log.e call.
 */
package app.ads.render;

import android.util.Log;

/** The ads log: errors and warnings under the "Ads" tag. */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void errorWithException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
