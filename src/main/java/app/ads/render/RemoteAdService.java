/*
 * Declares three binder callbacks: readiness, delivery of wrapped ad data with result and receipt
 * strings, and forwarding of an Intent, each able to throw RemoteException.
 */
package app.ads.render;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/** The interface through which the remote ad service communicates. */
public interface RemoteAdService extends IInterface {

    void onReady() throws RemoteException;

    void notifyResult(ObjectWrapper adData, String result, String receipt) throws RemoteException;

    void onIntent(Intent intent) throws RemoteException;
}
