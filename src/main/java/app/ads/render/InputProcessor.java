/*
 * Runs when one input future of a combiner completes. A cancelled input clears the combiner's
 * inputs and cancels the combiner without interrupting it. Any other input is passed to the
 * combiner along with its index.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Handles one input of an InputFutureCombiner as soon as it completes. */
public final class InputProcessor implements Runnable {
    public final InputFutureCombiner combiner;
    public final ListenableFuture future;
    public final int index;

    public InputProcessor(InputFutureCombiner combiner, ListenableFuture future, int index) {
        this.combiner = combiner;
        this.future = future;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            if (future.isCancelled()) {
                InputFutureCombiner.clearInputFutures(combiner, null);
                combiner.cancel(false);
            } else {
                InputFutureCombiner.dispatchInputFuture(combiner, index, future);
            }
        } finally {
            // In finally, so that finishInputs runs even when dispatching throws.
            InputFutureCombiner.finishInputs(combiner, null);
        }
    }
}
