package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs twice for a TimeoutFuture: when its input completes and when the timer fires. The first run
 * settles the future: with the input's outcome if it is done, else with a TimeoutException, and the
 * input is then cancelled.
 */
public final class TimeoutTask<V> implements Runnable {
    private TimeoutFuture<V> timeoutFuture;

    public TimeoutTask(TimeoutFuture<V> timeoutFuture) {
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void run() {
        TimeoutFuture<V> result = timeoutFuture;
        if (result == null) {
            return;
        }
        ListenableFuture<V> input = TimeoutFuture.getInputFuture(result);
        if (input == null) {
            return;
        }
        timeoutFuture = null;
        if (input.isDone()) {
            result.setFuture(input);
            return;
        }
        try {
            ScheduledFuture<?> timer = TimeoutFuture.getTimeoutFuture(result);
            TimeoutFuture.clearTimeoutFuture(result, null);
            String message = "Timed out";
            if (timer != null) {
                long overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                if (overDelayMs > 10) {
                    message = message + " (timeout delayed by " + overDelayMs + " ms after scheduled time)";
                }
            }
            result.setException(new TimeoutException(message + ": " + input));
        } finally {
            input.cancel(true);
        }
    }
}
