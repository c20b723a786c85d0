package app.ads.render;

/** Owns the scheduler whose queue FlushTask flushes. */
public class SchedulerCoordinator {
    public final Scheduler scheduler;

    public SchedulerCoordinator(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
