package app.ads.render;

/** The listeners a controller is made with. */
public class ListenerBundle {
    public final OverlayOpener opener;

    public ListenerBundle(OverlayOpener opener) {
        this.opener = opener;
    }
}
