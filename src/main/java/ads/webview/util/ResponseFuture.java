package ads.webview.util;

import app.ads.render.ResponseListener;
import app.ads.render.ValueFuture;

/**
 * A future completed by the response of the request it listens to.
 */
public final class ResponseFuture<T> extends ValueFuture<T> implements ResponseListener {
    public ResponseFuture(Object unused) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        set((T) response);
    }
}
