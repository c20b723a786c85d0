package app.cache.tuning;

/** The measurement's worker threads and the component their crashes are reported to. */
public final class WorkerScheduler {
    public final Assertions component;

    public WorkerScheduler(Assertions component) {
        this.component = component;
    }
}
