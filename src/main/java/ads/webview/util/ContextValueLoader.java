package ads.webview.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Loads the WebView's default user agent away from the caller (DeferredContextTask) and keeps it
 * under its lock; string results handed back (ContextStringCallback) are saved in the
 * "ads_values" preferences under their counter's name.
 */
public final class ContextValueLoader {
    public static final String PREFERENCES = "ads_values";
    public final Object lock = new Object();
    public String value;

    public static Object lockOf(ContextValueLoader loader) {
        return loader.lock;
    }

    public static void storeValue(ContextValueLoader loader, String value) {
        loader.value = value;
    }

    public static String loadValue(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static void handleResult(Context context, String counter, String result) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(counter, result).apply();
    }
}
