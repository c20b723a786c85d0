package app.ads.render;

/** A request for the first ad of an AdRegistry. */
public class WebRequest {
    public final AdConfig adConfig;
    public final String url;
    public final AdRegistry registry;

    public WebRequest(AdConfig adConfig, String url, AdRegistry registry) {
        this.adConfig = adConfig;
        this.url = url;
        this.registry = registry;
    }
}
