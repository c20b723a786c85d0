/*
 * Binder interface for a remote service that creates an ad loader. It takes a wrapped object, an
 * ad size parcel, a string, a format and two ints, and returns the loader's IBinder.
 */
package app.ads.render;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvs;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteLoaderService extends IInterface {
    IBinder createAdLoader(IObjectWrapper wrapper, zzvs adSizeParcel, String str, AdFormat2 adFormat, int i, int i2)
            throws RemoteException;
}
