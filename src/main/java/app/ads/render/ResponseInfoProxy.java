package app.ads.render;

import android.os.IBinder;

/** Client side of a remote IResponseInfo. */
public class ResponseInfoProxy extends BinderProxyBase implements IResponseInfo {
    public ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
