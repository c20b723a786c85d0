package app.measurement.tuning;

import android.os.Handler;

/** Runs a named job after a delay; posting the same name again replaces the pending run. */
public final class TaskScheduler {
    private final Handler handler;
    private final Runnable job;

    public TaskScheduler(Handler handler, Runnable job) {
        this.handler = handler;
        this.job = job;
    }

    public static void postDelayed(TaskScheduler scheduler, String name, long delay) {
        scheduler.handler.removeCallbacksAndMessages(name);
        scheduler.handler.postDelayed(scheduler.job, name, delay);
    }
}
