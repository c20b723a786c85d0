/*
 * Adds fluent chaining to a listenable future. Each of transform, catching and their async forms
 * builds a new future, registers it as a listener on this one, and returns it, so the new stage
 * runs once this future completes. of lets any ListenableFuture enter the chain, and withTimeout
 * hands the work off to Futures.withTimeout.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChainedFuture<V> extends ListenableFutureBase<V> {
    public static <V> ChainedFuture<V> of(ListenableFuture<V> future) {
        // A future that can already chain is returned as it is, so no extra wrapper is added.
        if (future instanceof ChainedFuture) {
            return (ChainedFuture) future;
        }
        return new ForwardingChainedFuture(future);
    }

    /**
     * The cast fails at runtime if Futures.withTimeout returns any other kind of future.
     */
    public final ChainedFuture<V> withTimeout(long duration, TimeUnit unit, ScheduledExecutorService service) {
        return (ChainedFuture) Futures.withTimeout(this, duration, unit, service);
    }

    public final <T> ChainedFuture<T> transform(Function<? super V, T> transformer, Executor executor) {
        Preconditions.checkNotNull(transformer);
        TransformFuture op = new TransformFuture(this, transformer);
        // The op is registered with the executor as wrapped by ExecutorUtils.rejectionPropagating
        // together with op, so the listener runs on that executor.
        addListener(op, ExecutorUtils.rejectionPropagating(executor, op));
        return op;
    }

    public final <X extends Throwable> ChainedFuture<V> catching(Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        CatchingFuture op = new CatchingFuture(this, exceptionType, fallback);
        addListener(op, ExecutorUtils.rejectionPropagating(executor, op));
        return op;
    }

    public final <T> ChainedFuture<T> transformAsync(AsyncFunction<? super V, T> transformer, Executor executor) {
        Preconditions.checkNotNull(executor);
        AsyncTransformFuture op = new AsyncTransformFuture(this, transformer);
        addListener(op, ExecutorUtils.rejectionPropagating(executor, op));
        return op;
    }

    public final <X extends Throwable> ChainedFuture<V> catchingAsync(Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        AsyncCatchingFuture op = new AsyncCatchingFuture(this, exceptionType, fallback);
        addListener(op, ExecutorUtils.rejectionPropagating(executor, op));
        return op;
    }
}
