/*
 * Holds the state of one interstitial load in public fields, which static accessors read and write
 * through the owner passed in. Only executor is fixed at construction; pendingLoad, eventListener
 * and stateListener stay null until they are assigned.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Owns an interstitial load: the load in flight, its listeners and the executor they run on. */
public class InterstitialAdLoaderOwner {
    public ListenableFuture<?> pendingLoad;
    public Object eventListener;
    public LoaderStateListener stateListener;
    /**
     * Final, so it stays the executor that was given to the constructor.
     */
    public final Executor executor;

    public InterstitialAdLoaderOwner(Executor executor) {
        this.executor = executor;
    }

    public static void setPendingLoad(InterstitialAdLoaderOwner owner, ListenableFuture<?> load) {
        owner.pendingLoad = load;
    }

    public static Object getEventListener(InterstitialAdLoaderOwner owner) {
        return owner.eventListener;
    }

    public static LoaderStateListener getStateListener(InterstitialAdLoaderOwner owner) {
        return owner.stateListener;
    }

    public static Executor getExecutor(InterstitialAdLoaderOwner owner) {
        return owner.executor;
    }
}
