/*
 * Loads one banner ad at a time into its own FrameLayout container. The constructor fixes the ad
 * size on the AdRequest2 and gets a timer from the builder factory. loadAd fills in the unit ID
 * and request parcel, builds a session, assembles a banner loader through a builder and starts its
 * load task. It keeps the returned future so that isLoading can refuse overlapping loads, and
 * completion goes to a BannerLoadCallback on the executor.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzvl;
import mediation.ads.AdExtras;
import com.google.android.gms.internal.ads.zzvs;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import ads.webview.ErrorReporter;

/**
 * Utility that loads banner ads with the given ad unit.
 */
public final class BannerAdLoader implements AdLoader<BannerAd> {

    public final Context context;
    public final Executor executor;
    public final AdErrorHandler errorHandler;
    public final AdMessageSink messageSink;
    public final AdBuilderFactory builderFactory;
    /**
     * Created once per loader; startTimeout, addTimeoutListener and the metadata of every built ad
     * all use this same timer.
     */
    public final AdTimer timer;
    /**
     * May be null until setAdListener is called; loadAd wraps the value current at call time, so a
     * later change does not reach a load already started.
     */
    @Nullable
    public AdListener adListener;

    @GuardedBy("this")
    public final AdRequest2 adRequest;
    @GuardedBy("this")
    public ListenableFuture<BannerAd> pendingLoad;

    public final ViewGroup container;

    public BannerAdLoader(Context context, Executor executor, zzvs adSize,
            AdBuilderFactory builderFactory, AdErrorHandler errorHandler, AdMessageSink messageSink, AdRequest2 adRequest) {
        this.context = context;
        this.executor = executor;
        this.builderFactory = builderFactory;
        this.errorHandler = errorHandler;
        this.messageSink = messageSink;
        this.adRequest = adRequest;
        this.timer = builderFactory.createTimer();
        this.container = new FrameLayout(context);
        // Written once here; loadAd later reads the size back from the request to test its
        // unsupported flag.
        adRequest.setAdSize(adSize);
    }

    public void startTimeout() {
        timer.start(60);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Registers the listener on the shared timer, run on the executor.
     */
    public void addTimeoutListener(AdLoadParams listener) {
        timer.addListener(listener, executor);
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public AdRequest2 getAdRequest() {
        return adRequest;
    }

    public boolean isViewEligible() {
        // True only when the container is attached to a parent that is a View and that the
        // ErrorReporter utilities report as on screen; a null or non-View parent gives false.
        ViewParent viewParent = container.getParent();
        if (viewParent instanceof View && ErrorReporter.utilities().isOnScreen((View) viewParent, ((View) viewParent).getContext())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoading() {
        // Reads the field once so that the null check and isDone test the same future; unlike
        // loadAd, this method is not synchronized.
        ListenableFuture<BannerAd> future = pendingLoad;
        return future != null && !future.isDone();
    }

    @Override
    public synchronized boolean loadAd(zzvl request, String adUnitId, @Nullable AdExtras extras,
            AdLoadCallback<? super BannerAd> callback) throws RemoteException {
        // A null unit ID is reported through the executor as INVALID_AD_UNIT_ID, and the request
        // is left untouched.
        if (adUnitId == null) {
            AdLog.error("Ad unit ID should not be null for banner ad.");
            executor.execute(() -> {
                errorHandler.onError(AdErrorCreator.create(zzdom.INVALID_AD_UNIT_ID, null, null));
            });
            return false;
        }
        // loadAd is synchronized, so two callers cannot both pass this check and start loads
        // together.
        if (isLoading()) {
            // Only one ad can be loaded at a time.
            return false;
        }
        adRequest.setAdUnitId(adUnitId);
        adRequest.setRequestParcel(request);
        SessionManager sessionManager = adRequest.build();

        // With the rejectInvalidBannerSize flag on, an unsupported size ends the load after the
        // request was already updated; this error is delivered on the calling thread, not through
        // the executor.
        if (AdConfigKeys.rejectInvalidBannerSize.get() && adRequest.getAdSize().unsupported) {
            if (errorHandler != null) {
                errorHandler.onError(AdErrorCreator.create(zzdom.INVALID_AD_SIZE, null, null));
            }
            return false;
        }
        AdLoaderResult loaderResult;
        // Both branches build the loader the same way except for listeners: the reduced path
        // registers the error handler only for load and failure, while the full path adds
        // app-event, click, impression, open, close and leave listeners and also feeds app events
        // to the message sink.
        if (FeatureManager.getInstance().get(AdConfigKeys.reducedBannerListeners).booleanValue()) {
            AdLoaderBuilder2 builder = builderFactory.newBannerBuilder();
            AdRequestConfig.AdRequestConfigBuilder requestConfigBuilder = new AdRequestConfig.AdRequestConfigBuilder();
            requestConfigBuilder.setContext(context);
            requestConfigBuilder.setSession(sessionManager);
            builder.setRequestConfig(requestConfigBuilder.build());

            AdLoaderConfig.AdLoaderConfigBuilder loaderConfigBuilder = new AdLoaderConfig.AdLoaderConfigBuilder();
            loaderConfigBuilder.addLoadListener(errorHandler, executor);
            loaderConfigBuilder.addFailureListener(errorHandler, executor);
            builder.setLoaderConfig(loaderConfigBuilder.build());

            builder.setListener(new AdListenerWrapper(adListener));
            builder.setPlacement(new AdPlacementWrapper(AdPlacement.BANNER, null));
            builder.setMetadata(new AdMetadataWrapper(timer));
            builder.setContainer(new AdContainerWrapper(container));

            loaderResult = builder.build();
        } else {
            AdLoaderBuilder2 builder = builderFactory.newBannerBuilder();
            AdRequestConfig.AdRequestConfigBuilder requestConfigBuilder = new AdRequestConfig.AdRequestConfigBuilder();
            requestConfigBuilder.setContext(context);
            requestConfigBuilder.setSession(sessionManager);
            builder.setRequestConfig(requestConfigBuilder.build());
            AdLoaderConfig.AdLoaderConfigBuilder loaderConfigBuilder =
                    new AdLoaderConfig.AdLoaderConfigBuilder();
            loaderConfigBuilder.addLoadListener(errorHandler, executor);
            loaderConfigBuilder.addAppEventListener(errorHandler, executor);
            loaderConfigBuilder.addAppEventListener(messageSink, executor);
            loaderConfigBuilder.addClickListener(errorHandler, executor);
            loaderConfigBuilder.addImpressionListener(errorHandler, executor);
            loaderConfigBuilder.addOpenListener(errorHandler, executor);
            loaderConfigBuilder.addCloseListener(errorHandler, executor);
            loaderConfigBuilder.addFailureListener(errorHandler, executor);
            loaderConfigBuilder.addLeaveListener(errorHandler, executor);
            builder.setLoaderConfig(loaderConfigBuilder.build());
            builder.setListener(new AdListenerWrapper(adListener));
            builder.setPlacement(new AdPlacementWrapper(AdPlacement.BANNER, null));
            builder.setMetadata(new AdMetadataWrapper(timer));
            builder.setContainer(new AdContainerWrapper(container));
            loaderResult = builder.build();
        }

        // The future is stored before returning true, so the next isLoading call sees this load as
        // in progress until it completes.
        pendingLoad = loaderResult.getLoadTask().start();
        // Runs on the executor when the future succeeds or fails, with this loader, the caller's
        // callback and the loader result.
        Futures.addCallback(pendingLoad,
                new BannerLoadCallback(this, callback, loaderResult),
                executor);
        return true;
    }

    public void setMessageListener(AdMessageListener listener) {
        messageSink.setListener(listener);
    }
}
