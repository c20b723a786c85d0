/*
 * Declares the calls a client makes on one ad unit's remote ad manager. These cover registering
 * listeners, setting the size and the video and display options, loading a request, and pausing,
 * resuming, showing or destroying the ad. Because it extends IInterface, an implementation can be
 * reached across a binder, and every method may throw RemoteException when the binder call fails.
 */
package app.ads.render;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaau;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

/** The remote ad manager of one ad unit: listeners, loading, showing. */
public interface IAdManager extends IInterface {
    Bundle getAdMetadata() throws RemoteException;

    void resume() throws RemoteException;

    void setAppEventListener(IAppEventListener listener) throws RemoteException;

    /**
     * Unlike the other listeners, the paid-event listener comes as an IObjectWrapper rather than a
     * typed listener interface.
     */
    void setOnPaidEventListener(IObjectWrapper listener) throws RemoteException;

    void setRewardListener(IRewardListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void setVideoOptions(zzaau videoOptions) throws RemoteException;

    void setAdListener(IAdListener listener) throws RemoteException;

    void setOnCustomRenderedAdListener(ICustomRenderedAdListener listener) throws RemoteException;

    /**
     * The callback here belongs to this single load and is separate from the listener registered
     * through setAdListener.
     */
    void loadAd(zzvl adRequest, ILoadAdCallback callback) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    void setAdSize(zzvs adSize) throws RemoteException;

    void setAdFailedListener(IAdFailedListener listener) throws RemoteException;

    void setAdClickListener(IAdClickListener listener) throws RemoteException;

    void setAdImpressionListener(IAdImpressionListener listener) throws RemoteException;

    /** Starts loading the request; true when the load was taken. */
    boolean isLoading(zzvl adRequest) throws RemoteException;

    String getMediationAdapterName() throws RemoteException;

    void setOnAdMetadataListener(IAdMetadataListener listener) throws RemoteException;

    zzvs getAdSize() throws RemoteException;

    void setManualMode(boolean manual) throws RemoteException;

    IResponseInfo getResponseInfo() throws RemoteException;

    IObjectWrapper getInAppPurchaseListener() throws RemoteException;

    void pause() throws RemoteException;

    void showInterstitial() throws RemoteException;
}
