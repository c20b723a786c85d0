/*
 * Binder stub that decodes incoming transactions for a streaming response listener and sends them
 * to onResponse or onStatus.
 */
package app.ads.render;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzaq;

public abstract class NonagonStreamingResponseListenerStub extends AbstractStub implements StreamingResponseListener {
    public NonagonStreamingResponseListenerStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int request, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a ParcelFileDescriptor for onResponse, and code 2 carries a status object
        // for onStatus. Any other code returns false, which marks it as unhandled, and no reply is
        // written.
        switch (request) {
            case 1:
                ParcelFileDescriptor pfd = ParcelHelper.readParcelable(data, ParcelFileDescriptor.CREATOR);
                onResponse(pfd);
                break;
            case 2:
                zzaq config = ParcelHelper.readParcelable(data, zzaq.CREATOR);
                onStatus(config);
                break;
            default:
                return false;
        }
        // Written only after a handled call has returned normally.
        reply.writeNoException();
        return true;
    }
}
