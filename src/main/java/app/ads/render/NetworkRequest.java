package app.ads.render;

import com.google.android.gms.internal.ads.zzl;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request for an HttpQueue: method (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS,
 * 6 TRACE), URL, headers, body; the queue parses the answer and delivers it or the error.
 */
public abstract class NetworkRequest<T> {
    public final int method;
    public final String url;
    public final ErrorListener errorListener;

    public NetworkRequest(int method, String url, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public static String methodName(int method) {
        switch (method) {
            case 1: return "POST";
            case 2: return "PUT";
            case 3: return "DELETE";
            case 4: return "HEAD";
            case 5: return "OPTIONS";
            case 6: return "TRACE";
            default: return "GET";
        }
    }

    public Map<String, String> getHeaders() throws zzl {
        return Collections.emptyMap();
    }

    public byte[] getBody() throws zzl {
        return null;
    }

    public abstract Object parseResponse(int statusCode, Map<String, String> headers, byte[] data);

    public abstract void deliverResponse(Object response);

    public void deliverError(Exception error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
