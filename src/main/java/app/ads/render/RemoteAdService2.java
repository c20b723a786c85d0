package app.ads.render;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.wrapper.AdClickHandler;

/**
 * Binder interface; getService can throw RemoteException when the remote call fails.
 */
public interface RemoteAdService2 extends IInterface {
    IBinder getService(AdClickHandler dynamiteLoaderWrapper, int flags) throws RemoteException;
}
