/*
 * Client-facing controller for one interstitial ad that keeps listener and option settings until a
 * remote ad manager exists. The first loadAd creates the manager. It then replays each stored
 * listener and the immersive flag onto it and installs the app event adapter. Once the manager
 * exists, setters forward at once. Remote calls catch RemoteException and only log it, so failures
 * return quietly. The ad unit ID can be set only once and must be set before loading. Show throws
 * unless loadAd has already created the manager.
 */
package app.ads.render;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.sdk.lib.api.AppEventCallback;
import app.ads.sdk.lib.api.FullScreenCallback;
import ads.nativead.listener.AdLoaderBuilder;
import app.ads.sdk.lib.api.admanager.AdMetadataCallback;
import ads.nativead.listener.AppEventListener;
import app.ads.sdk.lib.api.events.PaidEventCallback;
import app.ads.sdk.lib.api.events.RewardCallback;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzvs;

public final class InterstitialAdController {

    /**
     * Stays null until setAdUnitId; while it is null, the first loadAd throws.
     */
    public String adUnitId;

    /**
     * Boxed so that null means the flag was never set; loadAd forwards it only when it is
     * non-null.
     */
    public Boolean immersiveMode;

    /**
     * Stays null until the first loadAd, and every setter checks it to decide whether to store
     * only or also forward.
     */
    public IAdManager adManager;

    /**
     * Picks the size the manager is created with: zzvs.OooOO0() when true, a default zzvs
     * otherwise.
     */
    public boolean useCache;

    @Nullable
    public AppEventCallback adEventListener;

    public AdMetadataCallback onAdMetadataListener;
    /**
     * The context is used both to create the manager and to convert each request into a parcel.
     */
    public final Context mainActivity;

    public RewardCallback appEventListener;

    public AppEventListener adClickListener;

    public PaidEventCallback paidEventListener;

    public ClientAdListener adListener;
    public FullScreenCallback fullScreenCallback;

    /**
     * One instance is handed to the manager at creation and later receives each accepted request's
     * extras.
     */
    public final AdapterCreator adapterCreator = new AdapterCreator();

    public InterstitialAdController(Context context){
        this(context, RequestParcelFactory.INSTANCE, null);
    }

    public InterstitialAdController(Context context, AdLoaderBuilder adEventListener){
        this(context, RequestParcelFactory.INSTANCE, adEventListener);
    }
    @VisibleForTesting
    public InterstitialAdController(Context context, RequestParcelFactory helper, AdLoaderBuilder adEventListener){
        this.mainActivity = context;
    }
    public final void loadAd(AdRequestData request) {

        try {
            // The manager is built only on the first load; later loads reuse it and skip the
            // replay below.
            if(this.adManager == null) {
                if(this.adUnitId == null) {
                    // The adManager is still null here, so this throws IllegalStateException
                    // before any remote call is made.
                    this.checkAdUnitSet("loadAd");
                }

                zzvs size = this.useCache ? zzvs.OooOO0() : new zzvs();
                this.adManager = ClientRegistry.getInstance().createAdManager(this.mainActivity, size, this.adUnitId, this.adapterCreator);
                // Replays listeners stored before the manager existed, using the same mapping as
                // the setters; for example, a paid-event callback goes through
                // setAdFailedListener.
                if(this.fullScreenCallback != null) {
                    this.adManager.setAdImpressionListener(new AdImpressionListenerAdapter(this.fullScreenCallback));
                }

                if(this.adListener != null) {
                    this.adManager.setAdListener(new AdListenerAdapter(this.adListener));
                }

                if(this.paidEventListener != null) {
                    this.adManager.setAdFailedListener(new AdFailedListenerAdapter(this.paidEventListener));
                }

                if(this.adClickListener != null) {
                    this.adManager.setAdClickListener(new AdClickListenerAdapter(this.adClickListener));
                }

                if(this.onAdMetadataListener != null) {
                    this.adManager.setOnAdMetadataListener(new AdMetadataListenerAdapter(this.onAdMetadataListener));
                }

                if(this.appEventListener != null) {
                    this.adManager.setRewardListener(new RewardListenerAdapter(this.appEventListener));
                }

                // Unlike the other listeners, this adapter is installed every time, wrapping
                // adEventListener even when that field is null.
                this.adManager.setAppEventListener(new AppEventListenerAdapter(this.adEventListener));
                if(this.immersiveMode != null) {
                    this.adManager.setManualMode(this.immersiveMode.booleanValue());
                }
            }

            // The request becomes a parcel on every call, and its extras reach adapterCreator only
            // when the remote reply is true.
            if(this.adManager.isLoading(RequestParcelFactory.toParcel(this.mainActivity, request))) {
                this.adapterCreator.applyRequestExtras(request.getRequestExtras());
            }

        } catch (RemoteException e) {
            // The error is logged, not rethrown. If a replay call fails, adManager stays assigned,
            // so a retried loadAd skips the remaining replay.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void setAdFullScreenCallback(FullScreenCallback callback) {
        try {
            this.fullScreenCallback = callback;
            if(this.adManager != null) {
                // Passing null clears the remote listener, because an adapter is created only for
                // a non-null callback.
                this.adManager.setAdImpressionListener(callback != null?new AdImpressionListenerAdapter(callback):null);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }

    public final void setAdListener(ClientAdListener adListener) {
        try {
            this.adListener = adListener;
            if(this.adManager != null) {
                this.adManager.setAdListener(adListener != null?new AdListenerAdapter(adListener):null);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }

    public final void setOnPaidEventListener(PaidEventCallback adListener) {
        try {
            this.paidEventListener = adListener;
            if(this.adManager != null) {
                // A paid-event callback is delivered through setAdFailedListener, matching the
                // replay in loadAd.
                this.adManager.setAdFailedListener(adListener != null?new AdFailedListenerAdapter(adListener):null);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }

    public final void setAdUnitId(String adUnitId) {
        // A second call throws even with the same ID. A null ID leaves the field unset, so a later
        // call still succeeds.
        if(this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        } else {
            this.adUnitId = adUnitId;
        }
    }

    public final void setAppEventListener(RewardCallback eventListener) {
        try {
            this.appEventListener = eventListener;
            if(this.adManager != null) {
                this.adManager.setRewardListener(eventListener != null?new RewardListenerAdapter(eventListener):null);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }

    public final Bundle getAdMetadata() {
        try {
            // Before any load there is no manager to ask, so an empty Bundle is returned; the same
            // happens after a RemoteException.
            return this.adManager != null?this.adManager.getAdMetadata():new Bundle();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
            return new Bundle();
        }
    }

    public final void show() {
        try {
            // This throws unless loadAd has already created the manager, which also guards the
            // dereference below.
            this.checkAdUnitSet("show");
            this.adManager.showInterstitial();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }

    public final void checkAdUnitSet(String method) {
        // Despite the message, the test is for a created manager, not for an ad unit ID.
        if(this.adManager == null) {
            // The capacity 63 is the length of the two fixed parts (52 + 11), so the method name
            // "show" gives a capacity of 67.
            StringBuilder message = new StringBuilder(63 + String.valueOf(method).length());
            message.append("The ad unit ID must be set on InterstitialAd before ");
            message.append(method);
            message.append(" is called.");
            throw new IllegalStateException(message.toString());
        }
    }

    public final void setUseCacheFlag(boolean flag) {
        // Affects only a manager created by a later loadAd; an existing manager keeps its size.
        this.useCache = flag;
    }

    public final void setImmersiveModeEnabled(boolean enabled) {
        try {
            // Stored even when it is forwarded, so a manager created later receives the same mode.
            this.immersiveMode = Boolean.valueOf(enabled);
            if(this.adManager != null) {
                this.adManager.setManualMode(enabled);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }

    }
}
