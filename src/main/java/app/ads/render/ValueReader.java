package app.ads.render;

import android.os.RemoteException;

/** Reads one value from a ParcelReader. */
public interface ValueReader {
    Object readString(ParcelReader reader) throws RemoteException;
}
