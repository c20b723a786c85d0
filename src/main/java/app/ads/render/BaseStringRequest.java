/*
 * Turns raw response bytes into text for a ResponseListener. parseResponse picks the charset from
 * the Content-Type header and decodes, and deliverResponse casts that result back to String and
 * forwards it.
 */
package app.ads.render;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A request whose answer is text, in the charset the response names (UTF-8 if none).
 */
public class BaseStringRequest extends NetworkRequest<String> {
    public final ResponseListener listener;

    public BaseStringRequest(int method, String url, ResponseListener listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Object parseResponse(int statusCode, Map<String, String> headers, byte[] data) {
        Charset charset = Charset.forName("UTF-8");
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                // In "text/html; charset=ISO-8859-1" the second part splits into charset and
                // ISO-8859-1, which replaces UTF-8. An unsupported name keeps the earlier choice,
                // and a later supported one wins.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset") && Charset.isSupported(pair[1].trim())) {
                    charset = Charset.forName(pair[1].trim());
                }
            }
        }
        return new String(data, charset);
    }

    @Override
    public void deliverResponse(Object response) {
        onStringResponse((String) response);
    }

    public void onStringResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
