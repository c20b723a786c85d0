/*
 * Makes every task this executor service creates a TaskFuture, whether it comes from a Callable or
 * a Runnable. submit narrows the return type of the inherited submit.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** An executor service whose tasks run as TaskFutures, so submit gives a ListenableFuture. */
public abstract class ExecutorServiceBase extends AbstractExecutorService implements Executor2 {
    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new TaskFuture<T>(callable);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // Executors.callable adapts the runnable into a callable that returns value, so it also
        // runs as a TaskFuture.
        return new TaskFuture<T>(java.util.concurrent.Executors.callable(runnable, value));
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        // The inherited submit wraps the task through newTaskFor, so the future cast here is the
        // TaskFuture made above.
        return (ListenableFuture<T>) super.submit(task);
    }
}
