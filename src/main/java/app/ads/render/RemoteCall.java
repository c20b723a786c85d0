package app.ads.render;

import android.os.RemoteException;

/** One call on a remote interface. */
public interface RemoteCall<T> {
    void invoke(T remote) throws RemoteException;
}
