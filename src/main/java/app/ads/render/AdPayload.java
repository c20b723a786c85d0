package app.ads.render;

/** The ad a response's rendered markup makes. */
public class AdPayload {
    public final String renderedAd;
    public final org.json.JSONObject additionalData;

    public AdPayload(String renderedAd, org.json.JSONObject additionalData) {
        this.renderedAd = renderedAd;
        this.additionalData = additionalData;
    }
}
