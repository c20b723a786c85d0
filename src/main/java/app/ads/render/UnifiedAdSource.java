package app.ads.render;

import android.os.RemoteException;

/** The mapper of a unified native ad: the app-install getters plus advertiser and star rating. */
public interface UnifiedAdSource extends AppInstallAdSource {
    String getAdvertiser() throws RemoteException;

    float getStarRating() throws RemoteException;
}
