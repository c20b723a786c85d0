package app.cache.tuning;

import java.util.List;
import java.util.Map;

public final class ErrorCallback implements ResponseListener {
    public final String tag;
    public final RequestHost owner;

    public ErrorCallback(RequestHost owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // Only status, error, body and the stored tag reach the owner; the url and the
        // headers are not passed on.
        this.owner.handleResponse(status, error, body, this.tag);
    }
}
