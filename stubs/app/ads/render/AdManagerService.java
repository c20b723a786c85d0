// Stand-in for the ads service's remote IAdManager (Play services side): answers AdManagerProxy's
// transactions in this process; a load takes every request and gives a blank ad.
package app.ads.render;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

public final class AdManagerService extends AbstractStub {
    public final String adUnitId;
    public zzvs adSize;
    public zzvl lastRequest;
    public boolean shown;
    public boolean manualMode;
    public int loads;

    private AdManagerService(zzvs adSize, String adUnitId) {
        super("com.google.android.gms.ads.internal.client.IAdManager");
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public static IBinder create(Context context, zzvs adSize, String adUnitId) {
        return new AdManagerService(adSize, adUnitId);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 4: // load a request: always taken
                lastRequest = ParcelHelper.readParcelable(data, zzvl.CREATOR);
                loads++;
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, true);
                return true;
            case 9: // show
                shown = lastRequest != null;
                reply.writeNoException();
                return true;
            case 12: // ad size
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, adSize);
                return true;
            case 13: // set ad size
                adSize = ParcelHelper.readParcelable(data, zzvs.CREATOR);
                reply.writeNoException();
                return true;
            case 34: // manual mode
                manualMode = ParcelHelper.readBoolean(data);
                reply.writeNoException();
                return true;
            case 37: // metadata of the loaded ad
                Bundle metadata = new Bundle();
                if (lastRequest != null) {
                    metadata.putString("ad_unit_id", adUnitId);
                }
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, metadata);
                return true;
            case 31:
            case 35: // mediation adapter names: none, blank ads come from no adapter
                reply.writeNoException();
                reply.writeString(null);
                return true;
            default: // listener registrations and the rest are taken and ignored
                reply.writeNoException();
                return true;
        }
    }
}
