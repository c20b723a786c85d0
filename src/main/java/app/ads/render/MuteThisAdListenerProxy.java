/*
 * Client-side Binder proxy for a remote mute-ad listener: the constructor passes the binder and
 * the remote interface descriptor to BinderProxyBase, and muteThisAd sends one transaction through
 * it.
 */
package app.ads.render;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteThisAdListenerProxy extends BinderProxyBase implements MuteAdListener
{
    public MuteThisAdListenerProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void muteThisAd() throws RemoteException
    {
        Parcel _data = obtainRequest();
        // Sends the parcel from obtainRequest with no added arguments; no reply is read here.
        transact(1, _data);
    }
}
