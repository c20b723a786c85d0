/*
 * Passes every Future call, with its arguments, to the future getDelegate returns at that moment.
 * Blocking, timeouts, cancellation results and thrown exceptions are therefore exactly the
 * delegate's.
 */
package app.ads.render;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that forwards every call to the future getDelegate returns. */
public abstract class BaseFuture<V> implements Future<V> {
    /**
     * Called anew on each forwarded call, so a subclass may switch targets; a null return makes
     * any call throw NullPointerException.
     */
    public abstract Future<? extends V> getDelegate();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return getDelegate().cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return getDelegate().isCancelled();
    }

    @Override
    public boolean isDone() {
        return getDelegate().isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return getDelegate().get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return getDelegate().get(timeout, unit);
    }
}
