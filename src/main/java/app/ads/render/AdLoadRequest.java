package app.ads.render;

/** One ad of a request being loaded: the request, the ad's config and its adapter config. */
public class AdLoadRequest {
    public final AdRequestParams request;
    public final AdConfig adConfig;
    public final Object adapterConfig;

    public AdLoadRequest(AdRequestParams request, AdConfig adConfig, Object adapterConfig) {
        this.request = request;
        this.adConfig = adConfig;
        this.adapterConfig = adapterConfig;
    }
}
