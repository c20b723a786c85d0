package app.ads.render;

import app.ads.sdk.lib.api.events.PaidEventCallback;

/** Registers the client's paid-event listener with the remote ad manager. */
public final class AdFailedListenerAdapter extends AbstractStub implements IAdFailedListener {
    public final PaidEventCallback listener;

    public AdFailedListenerAdapter(PaidEventCallback listener) {
        super("com.google.android.gms.ads.internal.client.IAdFailedListener");
        this.listener = listener;
    }
}
