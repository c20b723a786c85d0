/*
 * Runnable that reports a started load to the owner's state listener, if one is set when it runs.
 */
package app.ads.render;

/** Tells the owner's state listener the load started. */
public final class LoaderStartTask implements Runnable {
    private final InterstitialLoadListener listener;

    public LoaderStartTask(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null state listener means loader callbacks are off, so the event is dropped.
        LoaderStateListener state = InterstitialAdLoaderOwner.getStateListener(listener.owner);
        if (state != null) {
            state.onLoadStarted();
        }
    }
}
