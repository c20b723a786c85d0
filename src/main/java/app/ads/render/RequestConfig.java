package app.ads.render;

/** The request configuration an AdRequest carries (app/ads/request/AdRequestImpl names it): what AdRequest.Builder collected. */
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
