package app.ads.render;

import com.google.android.gms.internal.ads.zzvg;

/** Told of an interstitial loader's state when loader callbacks are on. */
public interface LoaderStateListener {
    void onLoadStarted();

    void onLoadStopped();

    void onLoadFailed(zzvg error);

    void onLoadError(zzvg error);
}
