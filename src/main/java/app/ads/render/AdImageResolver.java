package app.ads.render;

import android.os.IBinder;
import android.os.IInterface;

/** Turns an image binder into its ImageHolder: the local object, or a proxy of the remote one. */
public final class AdImageResolver {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public static ImageHolder fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ImageHolder) {
            return (ImageHolder) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends BinderProxyBase implements ImageHolder {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
