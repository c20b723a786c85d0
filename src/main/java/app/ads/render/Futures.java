/*
 * Builds and chains render futures. immediateFuture and immediateFailedFuture return a ValueFuture
 * that is already complete. transform and transformAsync run guava's transforms and pass the guava
 * result through follow, so callers get a ValueFuture. addCallback registers a
 * FutureListenerRunnable on the given executor, and withTimeout hands off to TimeoutFuture.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Static helpers over render futures; transforms run on guava's. */
public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        ValueFuture<V> future = new ValueFuture<>();
        future.set(value);
        return future;
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        ValueFuture<V> future = new ValueFuture<>();
        future.setException(throwable);
        return future;
    }

    /**
     * Returns the value without waiting; guava's getDone throws IllegalStateException when the
     * future is not done yet.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }

    public static <V> void addCallback(ListenableFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
        future.addListener(new FutureListenerRunnable<V>(future, callback), executor);
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, com.google.common.base.Function<? super I, ? extends O> function, Executor executor) {
        return follow(com.google.common.util.concurrent.Futures.transform(input, function, executor));
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, O> function, Executor executor) {
        // function::apply adapts the render AsyncFunction to guava's own AsyncFunction type.
        return follow(com.google.common.util.concurrent.Futures.transformAsync(input, function::apply, executor));
    }

    public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> future, long time, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        return TimeoutFuture.create(future, time, unit, scheduledExecutor);
    }

    /**
     * Through setFuture, result takes on the outcome of the guava future.
     */
    private static <V> ListenableFuture<V> follow(com.google.common.util.concurrent.ListenableFuture<V> future) {
        ValueFuture<V> result = new ValueFuture<>();
        result.setFuture(future);
        return result;
    }
}
