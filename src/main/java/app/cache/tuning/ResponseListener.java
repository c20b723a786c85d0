/*
 * Callback that receives a finished request's URL, status, error, body and headers.
 */
package app.cache.tuning;

import java.util.List;
import java.util.Map;

public interface ResponseListener {
    void onResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
