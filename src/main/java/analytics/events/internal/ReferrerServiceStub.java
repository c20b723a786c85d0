/*
 * Binder client for the install referrer service, bound to its interface descriptor.
 * getInstallReferrer writes the request Bundle into a parcel, sends transaction code 1 and reads a
 * Bundle back from the reply. It then recycles the reply parcel.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceStub extends BinderProxy implements InstallReferrerService {

    public ReferrerServiceStub(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, request);
        Parcel reply = transact(1, data);
        Bundle result = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
        // The result is read out before the reply parcel is recycled, because the parcel cannot be
        // used after that.
        reply.recycle();
        return result;
    }
}
