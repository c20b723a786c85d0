/*
 * Remote adapter contract that hands out its video controller, takes a render option and loads an
 * ad from markup and extras, reporting through the given callbacks; each call can throw
 * RemoteException.
 */
package app.ads.render;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

/** A remote mediation adapter that renders an ad. */
public interface MediationAdapter {
    VideoController getVideoController() throws RemoteException;

    void setRenderOption(int renderOption) throws RemoteException;

    void loadAd(String adMarkup, String extras, zzvl request, IObjectWrapper context, LoadCallback callback, MediationCallback listener, zzvs adSize) throws RemoteException;
}
