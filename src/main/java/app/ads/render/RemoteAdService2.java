/*
 * Binder interface whose getService takes a wrapped object and int flags and returns an IBinder,
 * throwing RemoteException if the call fails.
 */
package app.ads.render;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteAdService2 extends IInterface {
    IBinder getService(IObjectWrapper dynamiteLoaderWrapper, int flags) throws RemoteException;
}
