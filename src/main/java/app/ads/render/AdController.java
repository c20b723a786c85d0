package app.ads.render;

/** Controls a rendered ad: its overlay listener and its response. */
public class AdController {
    public final AdLoadRequest request;
    public final ListenerBundle listeners;

    public AdController(AdLoadRequest request, ListenerBundle listeners) {
        this.request = request;
        this.listeners = listeners;
    }

    public OverlayOpener getOverlayListener() {
        return listeners.opener;
    }

    public AdResponseObject getResponse() {
        return new AdResponseObject(request);
    }
}
