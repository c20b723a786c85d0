/*
 * Runnable that reports a failed load to the state listener of the listener's owner, and does
 * nothing when that owner has none.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzvg;

/** Tells the owner's state listener the load failed. */
public final class LoaderFailureTask implements Runnable {
    private final InterstitialLoadListener listener;
    private final zzvg error;

    public LoaderFailureTask(InterstitialLoadListener listener, zzvg error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // The lookup happens at run time, so the listener current when the task runs is the one
        // told.
        LoaderStateListener state = InterstitialAdLoaderOwner.getStateListener(listener.owner);
        if (state != null) {
            state.onLoadFailed(error);
        }
    }
}
