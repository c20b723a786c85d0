package app.ads.render;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote listener told when the user mutes an ad. */
public interface MuteAdListener extends IInterface {
    void muteThisAd() throws RemoteException;
}
