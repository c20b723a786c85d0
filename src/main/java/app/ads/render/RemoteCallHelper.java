/*
 * Invokes a call on the object held in an AtomicReference, doing nothing when it is null and
 * logging a RemoteException instead of rethrowing it.
 */
package app.ads.render;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/** Utility that helps with remote calls. */
public final class RemoteCallHelper {

    public static <T> void callRemote(AtomicReference<T> remote, RemoteCall<T> call) {
        T instance = remote.get();
        if (instance == null) {
            return;
        }
        try {
            call.invoke(instance);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
