/*
 * Loads view-based ads when the config carries child ad content. load hops onto the injected
 * executor, resolves the ad size and builds a view. It then creates a session around that view and
 * attaches the view to the session's controller. Once the view reports its child content loaded,
 * the result is transformed through AdCleanup for the session. canLoad must be checked first,
 * because load reads the child ad without a null check.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import android.content.Context;

import com.google.android.gms.internal.ads.zzvs;

import java.util.concurrent.Executor;

public final class ViewAdLoader implements AdLoadStrategy<AdView2> {
    public final Context context;
    public final AdComponentBuilder builder;
    public final Executor executor;
    public final ViewFactory viewFactory;

    @Override
    public final boolean canLoad(AdRequestParams params, AdConfig adConfig) {
        // True only when both the child ad and its content are present, which load later relies
        // on.
        return (adConfig.childAd == null || adConfig.childAd.content == null) ? false : true;
    }

    public ViewAdLoader(AdComponentBuilder adComponentBuilder, Context context, Executor executor, ViewFactory viewFactory) {
        this.context = context;
        this.builder = adComponentBuilder;
        this.executor = executor;
        this.viewFactory = viewFactory;
    }

    @Override
    public final ListenableFuture<AdView2> load(final AdRequestParams adRequest, final AdConfig adConfig) {
        // Chaining from an immediate null future makes the whole body run on this.executor rather
        // than on the caller's thread.
        return Futures.transformAsync(Futures.immediateFuture(null), unused -> {
            zzvs adSize = AdUtils.resolveAdSize(context, adConfig.adSizes);
            AdViewHost adView = viewFactory.create(adSize, adConfig, adRequest.requestInfo.settings);
            AdSession session = builder.createSession(new AdLoadRequest(adRequest, adConfig, null),
                    new AdViewParams(adView.getView(), adView, AdUtils.getSizeType(adSize), adConfig.displayOptions, adConfig.overlayOptions, adConfig.trackingOptions));
            session.getViewController().attach(adView, false);
            AdCallbackFuture callbacks = session.getLoadListeners();
            ViewLoadListener viewLoadListener = new ViewLoadListener(adView);
            // This local shadows the executor field; the load listener and the final transform use
            // the default task executor, while the outer hop uses this.executor.
            TaskExecutorService executor = TaskExecutors.defaultExecutor;
            callbacks.addListener(viewLoadListener, executor);
            session.getViewController();
            ChildAdEntity childAdEntity = adConfig.childAd;
            // childAdEntity is assumed non-null here, which only canLoad guarantees.
            return Futures.transform(ViewReady.awaitLoad(adView, childAdEntity.source, childAdEntity.content), new AdCleanup(session), executor);
        }, this.executor);
    }
}
