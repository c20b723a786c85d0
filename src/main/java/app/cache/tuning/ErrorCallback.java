package app.cache.tuning;

import java.util.List;
import java.util.Map;

public final class ErrorCallback implements ResponseListener {
    public final String tag;
    public final RequestHost owner;

    public ErrorCallback(RequestHost requestHost, String str) {
        this.owner = requestHost;
        this.tag = str;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        // Only status, error, body and the stored tag reach the owner; the first string and the
        // headers are not passed on.
        this.owner.handleResponse(i, th, bArr, this.tag);
    }
}
