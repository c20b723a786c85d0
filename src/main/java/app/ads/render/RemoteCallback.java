/*
 * Binder interface exposing a single completion signal that may throw RemoteException.
 */
package app.ads.render;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onComplete() throws RemoteException;
}
