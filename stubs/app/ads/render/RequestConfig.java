// Stand-in for the ads SDK's request configuration that an AdRequest carries (named as
// app/ads/request/AdRequestImpl names it); it holds what AdRequest.Builder collected.
package app.ads.render;

public final class RequestConfig {

    public static final int DEFAULT_HTTP_TIMEOUT_MILLIS = 60000;

    private final int httpTimeoutMillis;

    public RequestConfig(int httpTimeoutMillis) {
        this.httpTimeoutMillis = httpTimeoutMillis;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }
}
