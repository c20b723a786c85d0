/*
 * Runs one stage of a future chain: when run, it reads the finished input and settles itself with
 * the function's result. A cancelled input cancels this stage, and a failure of the input or of
 * the function becomes this stage's exception.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Function;
import java.util.concurrent.ExecutionException;

/** The next stage of a chain: the input's value through a function. */
public final class TransformFuture<I, O> extends TrustedFuture<O> implements Runnable {
    private final ListenableFuture<I> input;
    private final Function<? super I, ? extends O> function;

    public TransformFuture(ListenableFuture<I> input, Function<? super I, ? extends O> function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void run() {
        // A run after the stage is already settled, for example after it was cancelled, does
        // nothing.
        if (isDone()) {
            return;
        }
        if (input.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            set(function.apply(Futures.getDone(input)));
        } catch (ExecutionException e) {
            // An ExecutionException from getDone is unwrapped, so the stage fails with its cause
            // rather than with the wrapper.
            setException(e.getCause());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
