package app.ads.render;

/** The ad a renderer gives for a load request. */
public class AdResponseObject {
    public final AdLoadRequest request;

    public AdResponseObject(AdLoadRequest request) {
        this.request = request;
    }
}
