package app.measurement.tuning;

import android.os.Handler;

import app.cache.tuning.Dependencies;

/** Work run once after a delay on the measurement worker; scheduling again replaces the pending run. */
public abstract class TimedTask {
    private final Handler handler;
    private final Runnable runner = this::run;

    public TimedTask(Dependencies dependencies) {
        this.handler = dependencies.getExecutor().handler;
    }

    public abstract void run();

    public final void schedule(long delay) {
        cancel();
        if (delay >= 0) {
            handler.postDelayed(runner, delay);
        }
    }

    public final void cancel() {
        handler.removeCallbacks(runner);
    }
}
