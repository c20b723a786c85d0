/*
 * Wraps an input future with a deadline. create schedules a TimeoutTask on the executor and also
 * registers the same task on the input, so the task runs on whichever comes first, the timeout or
 * input completion. The input and the scheduled timer are held in fields that the static accessors
 * expose to that task, and afterDone releases both once this future finishes.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TimeoutFuture<V> extends TrustedFuture<V> {
    @NullableDecl
    public ListenableFuture<V> inputFuture;
    @NullableDecl
    public ScheduledFuture<?> timeoutFuture;

    public TimeoutFuture(ListenableFuture<V> delegateFuture) {
        Preconditions.checkNotNull(delegateFuture);
        this.inputFuture = delegateFuture;
    }

    public static <V> ListenableFuture<V> create(ListenableFuture<V> future, long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutorService) {
        TimeoutFuture<V> result = new TimeoutFuture<>(future);
        TimeoutTask fire = new TimeoutTask(result);
        result.timeoutFuture = scheduledExecutorService.schedule(fire, timeout, unit);
        // With DirectExecutor the task runs on the thread that completes the input, or right away
        // if the input is already done.
        future.addListener(fire, DirectExecutor.INSTANCE);
        return result;
    }

    public static ListenableFuture getInputFuture(TimeoutFuture future) {
        return future.inputFuture;
    }

    // The passed future is ignored; the field is always cleared and null returned.
    public static ScheduledFuture clearTimeoutFuture(TimeoutFuture future, ScheduledFuture schedule) {
        future.timeoutFuture = null;
        return null;
    }

    public static ScheduledFuture getTimeoutFuture(TimeoutFuture future) {
        return future.timeoutFuture;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture<V> future = this.inputFuture;
        ScheduledFuture<?> timer = this.timeoutFuture;
        if (future != null) {
            String message = String.valueOf(future);
            // Capacity 14 covers "inputFuture=[" plus "]", and 43 adds ", remaining delay=[" and "
            // ms]" (23 chars) plus 20 for the long. For example, input X with 1500 ms left gives
            // inputFuture=[X], remaining delay=[1500 ms], while a delay of zero or less is left
            // out.
            String message2 = new StringBuilder(String.valueOf(message).length() + 14).append("inputFuture=[").append(message).append("]").toString();
            if (timer != null) {
                long delay = timer.getDelay(TimeUnit.MILLISECONDS);
                if (delay > 0) {
                    String message3 = String.valueOf(message2);
                    message2 = new StringBuilder(String.valueOf(message3).length() + 43).append(message3).append(", remaining delay=[").append(delay).append(" ms]").toString();
                }
            }
            return message2;
        }
        return null;
    }

    @Override
    public final void afterDone() {
        // Cancellation of this future is passed on to the input, the timer is cancelled without
        // interrupting, and both fields are cleared so pendingToString returns null afterward.
        propagateCancellation(this.inputFuture);
        Future<?> timer = this.timeoutFuture;
        if (timer != null) {
            timer.cancel(false);
        }
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
