package app.ads.render;

/** Told how a load ended. */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailed();
}
