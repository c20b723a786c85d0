/*
 * Wraps a remote binder as an UpdateUrlsCallback, handing the base proxy the binder and the
 * interface descriptor string it is known by.
 */
package app.ads.render;

import android.os.IBinder;

/** Client side of a remote UpdateUrlsCallback. */
public class UpdateUrlsCallbackProxy extends BinderProxyBase implements UpdateUrlsCallback {
    public UpdateUrlsCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }
}
