/*
 * Client-side Binder proxy for the remote IAdManager interface. Each method takes a parcel from
 * obtainRequest, writes its arguments, and sends it with a fixed transaction code. Calls without a
 * result use transact. Calls that return data use transactForReply, read the reply, and recycle it
 * before returning. Binders returned for the video controller and the response info are first
 * checked with queryLocalInterface for an object in the same process, and are otherwise wrapped in
 * a proxy. Each code must match what the remote side dispatches on, so changing one breaks that
 * call.
 */
package app.ads.render;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.ads.zzaau;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

public final class AdManagerProxy extends BinderProxyBase implements IAdManager {
    public AdManagerProxy(IBinder binder) {
        // The descriptor identifies the remote interface, and Binder interface tokens must match
        // the service side exactly.
        super(binder, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final Bundle getAdMetadata() throws RemoteException {
        // The reply is read into a Bundle through Bundle.CREATOR, and it is recycled only after
        // reading, because the parcel cannot be used once recycled.
        Parcel parcel = transactForReply(37, obtainRequest());
        Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final void resume() throws RemoteException {
        // No reply is read. Pause, destroy and showInterstitial send only an empty request in the
        // same way.
        transact(6, obtainRequest());
    }

    @Override
    public final void setAppEventListener(IAppEventListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        // Interface arguments are written as binders through writeInterface.
        // InterstitialAdController passes null to some of these setters to clear a listener.
        ParcelHelper.writeInterface(request, listener);
        transact(42, request);
    }

    @Override
    public final void setOnPaidEventListener(IObjectWrapper adClickHandler) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, adClickHandler);
        transact(44, request);
    }

    @Override
    public final void setRewardListener(IRewardListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(24, request);
    }

    @Override
    public final void destroy() throws RemoteException {
        transact(2, obtainRequest());
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        Parcel reply = transactForReply(26, obtainRequest());
        // A null binder in the reply means there is no controller, and the method returns null.
        IBinder readStrongBinder = reply.readStrongBinder();
        VideoController videoController;
        if (readStrongBinder == null) {
            videoController = null;
        } else {
            // If the binder belongs to this process, queryLocalInterface returns the real object
            // and no proxy is needed; otherwise calls go through a new VideoControllerProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (queryLocalInterface instanceof VideoController) {
                videoController = (VideoController) queryLocalInterface;
            } else {
                videoController = new VideoControllerProxy(readStrongBinder);
            }
        }
        // Recycling is safe at this point because the proxy keeps the binder, not the parcel.
        reply.recycle();
        return videoController;
    }

    @Override
    public final void setImmersiveMode(boolean immersive) throws RemoteException {
        Parcel request = obtainRequest();
        // The flag is written through writeBoolean, so the remote side must read it back with the
        // matching encoding.
        ParcelHelper.writeBoolean(request, immersive);
        transact(22, request);
    }

    @Override
    public final void setVideoOptions(zzaau videoOptions) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeParcelable(request, videoOptions);
        transact(29, request);
    }

    @Override
    public final void setAdListener(IAdListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        // InterstitialAdController passes null here to remove the listener, so the remote side
        // receives a null interface.
        ParcelHelper.writeInterface(request, listener);
        transact(20, request);
    }

    @Override
    public final void setOnCustomRenderedAdListener(ICustomRenderedAdListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(45, request);
    }

    @Override
    public final void loadAd(zzvl adRequest, ILoadAdCallback callback) throws RemoteException {
        Parcel request = obtainRequest();
        // Order matters: the request parcelable is written before the callback, and the remote
        // side reads them in that same order.
        ParcelHelper.writeParcelable(request, adRequest);
        ParcelHelper.writeInterface(request, callback);
        transact(43, request);
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        Parcel reply = transactForReply(35, obtainRequest());
        // The string is read straight from the reply and may be null if the remote side wrote
        // none.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setAdSize(zzvs adSize) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeParcelable(request, adSize);
        transact(13, request);
    }

    @Override
    public final void setAdFailedListener(IAdFailedListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(36, request);
    }

    @Override
    public final void setAdClickListener(IAdClickListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(8, request);
    }

    @Override
    public final void setAdImpressionListener(IAdImpressionListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(7, request);
    }

    @Override
    public final boolean isLoading(zzvl adRequest) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeParcelable(request, adRequest);
        // The name says isLoading, but this sends the ad request with code 4 and returns the
        // remote side's boolean. InterstitialAdController.loadAd calls it to start a load and
        // applies the request extras only when the reply is true.
        Parcel reply = transactForReply(4, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getMediationAdapterName() throws RemoteException {
        Parcel reply = transactForReply(31, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setOnAdMetadataListener(IAdMetadataListener listener) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, listener);
        transact(19, request);
    }

    @Override
    public final zzvs getAdSize() throws RemoteException {
        Parcel reply = transactForReply(12, obtainRequest());
        // The ad size is rebuilt from the reply through zzvs.CREATOR before the parcel is
        // recycled.
        zzvs adSize = ParcelHelper.readParcelable(reply, zzvs.CREATOR);
        reply.recycle();
        return adSize;
    }

    @Override
    public final void setManualMode(boolean manual) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeBoolean(request, manual);
        transact(34, request);
    }

    @Override
    public final IResponseInfo getResponseInfo() throws RemoteException {
        Parcel reply = transactForReply(41, obtainRequest());
        IResponseInfo asInterface;
        IBinder readStrongBinder = reply.readStrongBinder();
        // This is the same null, local and proxy resolution as getVideoController, here against
        // the IResponseInfo descriptor.
        if (readStrongBinder == null) {
            asInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof IResponseInfo) {
                asInterface = (IResponseInfo) queryLocalInterface;
            } else {
                asInterface = new ResponseInfoProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper getInAppPurchaseListener() throws RemoteException {
        Parcel reply = transactForReply(1, obtainRequest());
        // IObjectWrapper.Stub.asInterface does the null and local-interface check itself, so this
        // method needs no explicit branch.
        IObjectWrapper handler = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handler;
    }

    @Override
    public final void pause() throws RemoteException {
        transact(5, obtainRequest());
    }

    @Override
    public final void showInterstitial() throws RemoteException {
        // The interstitial is shown by code 9 alone, with no arguments and no reply.
        transact(9, obtainRequest());
    }
}
