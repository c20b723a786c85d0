/*
 * Binder interface exposing a response's identifiers: the response ID and the mediation adapter
 * ID.
 */
package app.ads.render;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdResponseIdentity extends IInterface {
    String getMediationAdapterId() throws RemoteException;

    String getResponseId() throws RemoteException;
}
