/*
 * Writes HTTP request and response lines at verbose level, each prefixed with the logger's name
 * when one is set.
 */
package app.ads.render;

import android.util.Log;

import java.util.Map;

/**
 * Logs HTTP requests and responses (verbose, under the ads tag) when verbose logging is on.
 */
public final class RequestLogger {
    public final String name;

    public RequestLogger(String name) {
        this.name = name;
    }

    public static boolean isEnabled() {
        // Checked on every call, so enabling verbose logging for the tag takes effect without
        // making a new logger.
        return Log.isLoggable(AdLog.TAG, Log.VERBOSE);
    }

    public void logRequest(String url, String method, Map<String, String> headers, byte[] body) {
        if (isEnabled()) {
            // Only the body's length is logged, not its contents; a null body adds nothing.
            Log.v(AdLog.TAG, prefix() + "Http request: " + method + " " + url + " headers=" + headers
                    + (body != null ? " body=" + body.length + " bytes" : ""));
        }
    }

    public void logResponse(String response) {
        if (isEnabled()) {
            Log.v(AdLog.TAG, prefix() + "Http response: " + response);
        }
    }

    private String prefix() {
        return name == null ? "" : name + ": ";
    }
}
