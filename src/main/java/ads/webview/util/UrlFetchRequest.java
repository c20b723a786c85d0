/*
 * Request whose parsed result is an AdResponse holding the status code, headers and raw body; on
 * success one future receives it, and on failure the error listener passed to the superclass
 * receives the exception.
 */
package ads.webview.util;

import java.util.Map;

import app.ads.render.AdResponse;
import app.ads.render.NetworkRequest;
import app.ads.render.ValueFuture;

/**
 * A GET of a URL whose whole response (status, headers, body) completes the future.
 */
public final class UrlFetchRequest extends NetworkRequest<AdResponse> {
    public final ValueFuture<AdResponse> future;

    public UrlFetchRequest(String url, ValueFuture<AdResponse> future) {
        super(0, url, future::setException);
        this.future = future;
    }

    @Override
    public Object parseResponse(int statusCode, Map<String, String> headers, byte[] data) {
        return new AdResponse(statusCode, headers, data);
    }

    @Override
    public void deliverResponse(Object response) {
        future.set((AdResponse) response);
    }
}
