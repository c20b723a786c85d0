/*
 * Receives the outcome of an interstitial load and reports it to the owning loader, to the load
 * callback and, when the loaderCallbacksEnabled flag is on, to tasks handed to the owner's
 * executor. Each handler clears the owner's pending load and does the rest of its work while
 * holding the owner's lock. On failure the throwable is converted once, before the lock is taken,
 * and that one value feeds the failure notifier, the tasks and the error log.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzvg;

/**
 * Handles the result of an interstitial ad load and forwards it to the loader and its callback.
 */
public final class InterstitialLoadListener implements ResultCallback {
    public final AdLoadCallback adDelegate;
    public final InterstitialAdLoaderOwner owner;
    public final ErrorReporter errorHandler;

    public InterstitialLoadListener(InterstitialAdLoaderOwner owner, AdLoadCallback adDelegate, ErrorReporter handler) {
        this.owner = owner;
        this.adDelegate = adDelegate;
        this.errorHandler = handler;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        // Throws ClassCastException if the result is not an InterstitialAdResponse.
        AdResponse response = (InterstitialAdResponse) responseObj;

        synchronized (owner) {
            InterstitialAdLoaderOwner.setPendingLoad(owner, null);
            // The listeners are attached before onAdLoaded, so the delegate receives a config that
            // already carries them.
            if (FeatureManager.getInstance().getValue(AdConfigKeys.loaderCallbacksEnabled).booleanValue()) {
                AdRequestConfig config = response.getRequestConfig();
                config.setEventListener(InterstitialAdLoaderOwner.getEventListener(owner));
                config.setStateListener(InterstitialAdLoaderOwner.getStateListener(owner));
            }

            adDelegate.onAdLoaded(response);

            // The flag is read a second time here, so a change between the two reads can attach
            // the listeners without queuing the tasks, or queue the tasks without attaching the
            // listeners.
            if (FeatureManager.getInstance().getValue(AdConfigKeys.loaderCallbacksEnabled).booleanValue()) {
                InterstitialAdLoaderOwner.getExecutor(owner).execute(new LoaderStartTask(this));
                InterstitialAdLoaderOwner.getExecutor(owner).execute(new LoaderStopTask(this));
            }

        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        zzvg zzLogConfig = this.errorHandler.getErrorConverter().convert(throwable);
        synchronized (owner) {
            InterstitialAdLoaderOwner.setPendingLoad(owner, null);

            errorHandler.getFailureNotifier().notifyFailure(zzLogConfig);
            if (FeatureManager.getInstance().getValue(AdConfigKeys.loaderCallbacksEnabled).booleanValue()) {
                InterstitialAdLoaderOwner.getExecutor(owner).execute(new LoaderFailureTask(this, zzLogConfig));
                InterstitialAdLoaderOwner.getExecutor(owner).execute(new LoaderErrorTask(this, zzLogConfig));
            }

            ErrorLog.record(zzLogConfig.oOOO00O0_4, throwable, "InterstitialAdLoader.onFailure");
            adDelegate.onAdFailed();

        }
    }
}
