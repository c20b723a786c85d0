package app.ads.render;

import java.util.Map;

/**
 * A fetched HTTP response (status code, headers and body), or a loaded ad's response with the
 * request config its events go to.
 */
public class AdResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;
    public final AdRequestConfig requestConfig;

    public AdResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
        this.requestConfig = null;
    }

    public AdResponse(AdRequestConfig requestConfig) {
        this.statusCode = 0;
        this.headers = null;
        this.data = null;
        this.requestConfig = requestConfig;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }
}
