package app.ads.render;

import android.os.RemoteException;

/** Source of the strings a ValueReader reads. */
public interface ParcelReader {
    String readPrimaryString() throws RemoteException;

    String readSecondaryString() throws RemoteException;
}
