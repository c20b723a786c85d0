package app.ads.render;

import android.os.IBinder;

/** Client side of a remote VideoController. */
public class VideoControllerProxy extends BinderProxyBase implements VideoController {
    public VideoControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController");
    }
}
