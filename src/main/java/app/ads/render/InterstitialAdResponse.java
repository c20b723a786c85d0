package app.ads.render;

/** The response of a loaded interstitial. */
public class InterstitialAdResponse extends AdResponse {
    public InterstitialAdResponse(AdRequestConfig requestConfig) {
        super(requestConfig);
    }
}
