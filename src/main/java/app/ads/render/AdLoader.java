/*
 * Declares a loader that reports whether it is busy and loads a request under an ad unit id,
 * reporting to a callback.
 */
package app.ads.render;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzvl;
import mediation.ads.AdExtras;

/** Loads one ad at a time. */
public interface AdLoader<T> {
    boolean isLoading();

    boolean loadAd(zzvl request, String adUnitId, AdExtras extras, AdLoadCallback<? super T> callback) throws RemoteException;
}
