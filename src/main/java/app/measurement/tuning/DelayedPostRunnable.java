/*
 * Defers a call: when run, it passes the scheduler, name and delay fixed at construction to the
 * static TaskScheduler.postDelayed.
 */
package app.measurement.tuning;

public final class DelayedPostRunnable implements Runnable {
    public final long delay;
    public final String name;
    public final TaskScheduler scheduler;

    public DelayedPostRunnable(TaskScheduler taskScheduler, String taskName, long delay) {
        this.scheduler = taskScheduler;
        this.name = taskName;
        this.delay = delay;
    }

    @Override
    public final void run() {
        TaskScheduler.postDelayed(this.scheduler, this.name, this.delay);
    }
}
