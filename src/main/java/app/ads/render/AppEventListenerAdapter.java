package app.ads.render;

import app.ads.sdk.lib.api.AppEventCallback;

/** Registers the client's app-event listener (which may be null) with the remote ad manager. */
public final class AppEventListenerAdapter extends AbstractStub implements IAppEventListener {
    public final AppEventCallback listener;

    public AppEventListenerAdapter(AppEventCallback listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }
}
