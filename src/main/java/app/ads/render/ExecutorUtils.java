package app.ads.render;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executor helpers for chained futures. */
public final class ExecutorUtils {
    /** The executor, except that a task it rejects fails the future instead of throwing. */
    public static Executor rejectionPropagating(final Executor executor, final ListenableFutureBase<?> future) {
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
