/*
 * Links two stages when run. A cancelled input cancels this future, and a failed input passes on
 * its cause. A value goes to the function, and the future it returns is handed to setFuture.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/** The next stage of a chain: follows the future a function makes from the input's value. */
public final class AsyncTransformFuture<I, O> extends TrustedFuture<O> implements Runnable {
    private final ListenableFuture<I> input;
    private final AsyncFunction<? super I, ? extends O> function;

    public AsyncTransformFuture(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        // Guards against a second run, or against a caller having cancelled this future first.
        if (isDone()) {
            return;
        }
        if (input.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            setFuture(function.apply(Futures.getDone(input)));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
