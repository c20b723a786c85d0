package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AbstractFuture;
import java.util.concurrent.Future;

/** The base of render's own futures, on guava's AbstractFuture; completion is open to this package. */
public abstract class ListenableFutureBase<V> extends AbstractFuture<V> implements ListenableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    /** Cancels the related future when this one was cancelled, interrupting it if this one was interrupted. */
    public final void propagateCancellation(Future<?> related) {
        if (related != null & isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
