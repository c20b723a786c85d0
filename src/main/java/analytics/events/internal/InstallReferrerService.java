/*
 * Binder interface with a single call that sends a request Bundle and returns the install-referrer
 * Bundle.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's install-referrer service. */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
