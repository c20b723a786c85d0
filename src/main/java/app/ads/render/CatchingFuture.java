/*
 * Recovers from one type of failure synchronously. When run after the input completes, it copies a
 * value or a failure of another type straight over. A failure of exceptionType becomes a plain
 * value by calling the fallback within run itself.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Function;
import java.util.concurrent.ExecutionException;

/** The input's value, or a fallback made from its failure when that is of the given type. */
public final class CatchingFuture<V, X extends Throwable> extends TrustedFuture<V> implements Runnable {
    private final ListenableFuture<? extends V> input;
    private final Class<X> exceptionType;
    private final Function<? super X, ? extends V> fallback;

    public CatchingFuture(ListenableFuture<? extends V> input, Class<X> exceptionType, Function<? super X, ? extends V> fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        // A cancelled input cancels this future too, without interrupting.
        if (input.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            set(Futures.getDone(input));
            return;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Only a cause that is an instance of exceptionType, subclasses included, reaches the
            // fallback; any other is set as this future's failure.
            if (!exceptionType.isInstance(cause)) {
                setException(cause);
                return;
            }
            try {
                set(fallback.apply(exceptionType.cast(cause)));
            } catch (Throwable t) {
                // An exception from the fallback itself becomes the failure, replacing the
                // original cause.
                setException(t);
            }
        } catch (Throwable t) {
            setException(t);
        }
    }
}
