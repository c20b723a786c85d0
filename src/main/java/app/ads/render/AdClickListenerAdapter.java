package app.ads.render;

import ads.nativead.listener.AppEventListener;

/** Registers the client's click listener with the remote ad manager. */
public final class AdClickListenerAdapter extends AbstractStub implements IAdClickListener {
    public final AppEventListener listener;

    public AdClickListenerAdapter(AppEventListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }
}
