package app.ads.render;

/** The response of a loaded interstitial. */
public class InterstitialAdResponse implements AdResponse {
    public final AdRequestConfig requestConfig;

    public InterstitialAdResponse(AdRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    @Override
    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }
}
