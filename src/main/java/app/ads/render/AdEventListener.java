/*
 * Binder interface that delivers an event name and a parameter string to a callback, and may throw
 * RemoteException.
 */
package app.ads.render;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener extends IInterface {
    void notifyAdEvent(AdEventCallback eventCallback, String eventName, String params) throws RemoteException;
}
