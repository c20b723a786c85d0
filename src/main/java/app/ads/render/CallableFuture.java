/*
 * Runs a Callable as an interruptible task and completes the linked TaskFuture with the outcome.
 * runTask calls the callable, and afterRun then sets either the returned value or the thrown error
 * on the future. isAlreadyDone reports whether the future has already completed.
 */
package app.ads.render;

import com.google.common.base.Preconditions;
import java.util.concurrent.Callable;

public final class CallableFuture extends InterruptibleTask {
    public final Callable callable;
    public final TaskFuture future;

    public CallableFuture(TaskFuture future, Callable callable) {
        this.future = future;
        // The callable is null-checked here, so a null one fails at construction rather than when
        // the task runs.
        Preconditions.checkNotNull(callable);
        this.callable = callable;
    }

    @Override
    public final boolean isAlreadyDone() {
        return this.future.isDone();
    }

    @Override
    public final void afterRun(Object result, Throwable error) {
        // A null error means success, so a null result is still set as the future's value.
        if (error == null) {
            this.future.set(result);
        } else {
            this.future.setException(error);
        }
    }

    @Override
    public final Object runTask() throws Exception {
        return this.callable.call();
    }

    @Override
    public final String describe() {
        // Describes the task by the callable's own toString.
        return this.callable.toString();
    }
}
