/*
 * Logs a failed request's URL and error, then completes the paired ResponseFuture with that
 * exception so that anyone waiting on it sees the failure.
 */
package ads.webview.util;

import app.ads.render.AdLog;
import app.ads.render.ErrorListener;

/**
 * Fails a RequestQueue request's future with the request's error.
 */
public final class RequestErrorListener implements ErrorListener {
    public final RequestQueue queue;
    public final String url;
    public final ResponseFuture future;

    public RequestErrorListener(RequestQueue queue, String url, ResponseFuture future) {
        this.queue = queue;
        this.url = url;
        this.future = future;
    }

    @Override
    public void onErrorResponse(Exception error) {
        AdLog.warn("Request to " + url + " failed: " + error);
        future.setException(error);
    }
}
