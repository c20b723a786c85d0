/*
 * Lets a listenable result be stored and sorted as a scheduled task, with the two futures linked
 * only at cancellation.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Forwards to a future while taking its delay and ordering from a scheduled future.
public final class DelayedListenableFuture<V> extends ForwardingFuture<V> implements ListenableFuture<V>, ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public DelayedListenableFuture(ListenableFuture<V> future, ScheduledFuture<?> delegate) {
        super(future);
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled future is cancelled only when this one actually was. A completed result
        // leaves the schedule untouched, and a false return means this call cancelled neither.
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) {
            delegate.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Delayed delayed) {
        return delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }
}
