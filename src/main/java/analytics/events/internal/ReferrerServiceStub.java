package analytics.events.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceStub extends BinderProxy implements InstallReferrerService {

    public ReferrerServiceStub(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        Parcel reply = transact(1, data);
        Bundle bundle_ = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle_;
    }
}
