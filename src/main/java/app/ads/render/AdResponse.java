package app.ads.render;

import java.util.Map;

/**
 * A fetched HTTP response: status code, headers and body.
 */
public final class AdResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public AdResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
