package app.ads.render;

import app.ads.sdk.lib.api.FullScreenCallback;

/** Registers the client's full-screen callback with the remote ad manager. */
public final class AdImpressionListenerAdapter extends AbstractStub implements IAdImpressionListener {
    public final FullScreenCallback callback;

    public AdImpressionListenerAdapter(FullScreenCallback callback) {
        super("com.google.android.gms.ads.internal.client.IAdImpressionListener");
        this.callback = callback;
    }
}
