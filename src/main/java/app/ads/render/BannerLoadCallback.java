/*
 * Finishes one banner load for a BannerAdLoader. It first clears the loader's pending load. Then
 * it either swaps the banner's view into the loader's container or reports the error, and last it
 * tells the client callback.
 */
package app.ads.render;

/** Ends a banner load: the loaded banner goes to the callback, a failure to the error handler and the callback. */
public final class BannerLoadCallback implements ResultCallback<BannerAd> {
    private final BannerAdLoader loader;
    private final AdLoadCallback<? super BannerAd> callback;
    private final AdLoaderResult loaderResult;

    public BannerLoadCallback(BannerAdLoader loader, AdLoadCallback<? super BannerAd> callback, AdLoaderResult loaderResult) {
        this.loader = loader;
        this.callback = callback;
        this.loaderResult = loaderResult;
    }

    @Override
    public void onSuccess(BannerAd ad) {
        synchronized (loader) {
            loader.pendingLoad = null;
        }
        // Old views are removed even if the banner has no view, which leaves the container empty.
        loader.container.removeAllViews();
        if (ad.getView() != null) {
            loader.container.addView(ad.getView());
        }
        callback.onAdLoaded(ad);
    }

    @Override
    public void onFailure(Throwable throwable) {
        synchronized (loader) {
            loader.pendingLoad = null;
        }
        // String.valueOf turns a null message into the text null.
        loader.errorHandler.onError(new com.google.android.gms.internal.ads.zzvg(0, String.valueOf(throwable.getMessage())));
        callback.onAdFailed();
    }
}
