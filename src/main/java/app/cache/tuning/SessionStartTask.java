/*
 * Applies the reader's config, moves the target's timestamp to startTime, then dispatches a config
 * update with the fifth argument set to true; the three calls run in that order.
 */
package app.cache.tuning;

public final class SessionStartTask implements Runnable {
    public final AppMeasurementImpl target;
    public final ConfigReader reader;
    public final long startTime;
    public final int priority;
    public final long time;
    public final boolean deferred;

    public SessionStartTask(AppMeasurementImpl target, ConfigReader reader, long startTime, int priority, long time, boolean deferred) {
        this.target = target;
        this.reader = reader;
        this.startTime = startTime;
        this.priority = priority;
        this.time = time;
        this.deferred = deferred;

    }

    public final void run() {
        target.applyConfig(reader);
        // startTime feeds only updateTimestamp, whose second argument is fixed at false, while
        // time goes only to the dispatch.
        target.updateTimestamp(startTime, false);
        AppMeasurementImpl.dispatchConfigUpdate(target, reader, priority, time, true, deferred);
    }
}
