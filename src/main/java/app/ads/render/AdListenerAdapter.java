package app.ads.render;

/** Registers the client's ad listener with the remote ad manager. */
public final class AdListenerAdapter extends AbstractStub implements IAdListener {
    public final ClientAdListener listener;

    public AdListenerAdapter(ClientAdListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = listener;
    }
}
