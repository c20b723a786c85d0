package app.ads.render;

import app.ads.sdk.lib.api.admanager.AdMetadataCallback;

/** Registers the client's metadata listener with the remote ad manager. */
public final class AdMetadataListenerAdapter extends AbstractStub implements IAdMetadataListener {
    public final AdMetadataCallback listener;

    public AdMetadataListenerAdapter(AdMetadataCallback listener) {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        this.listener = listener;
    }
}
