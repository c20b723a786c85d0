package app.cache.tuning;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.standin.zzp;

/** The measurement service, as the client calls it. */
public interface PendingUserProperty {
    void sendDefaultParams(Bundle params, zzp appMetadata) throws RemoteException;
}
