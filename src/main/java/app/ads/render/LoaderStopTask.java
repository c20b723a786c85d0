/*
 * Runnable that reports a stopped load to the owner's state listener, if one is set when it runs.
 */
package app.ads.render;

/** Tells the owner's state listener the load stopped. */
public final class LoaderStopTask implements Runnable {
    private final InterstitialLoadListener listener;

    public LoaderStopTask(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null state listener means loader callbacks are off, so the event is dropped.
        LoaderStateListener state = InterstitialAdLoaderOwner.getStateListener(listener.owner);
        if (state != null) {
            state.onLoadStopped();
        }
    }
}
