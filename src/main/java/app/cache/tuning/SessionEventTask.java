/*
 * Applies the reader's config to the target and then dispatches a config update, in that order.
 * priority, time and deferred pass through unchanged, and the fifth argument is fixed at false,
 * where SessionStartTask passes true.
 */
package app.cache.tuning;

public final class SessionEventTask implements Runnable {
    public final AppMeasurementImpl target;
    public final ConfigReader reader;
    public final int priority;
    public final long time;
    public final boolean deferred;

    public SessionEventTask(AppMeasurementImpl target, ConfigReader reader, int priority, long time, boolean deferred) {
        this.target = target;
        this.reader = reader;
        this.priority = priority;
        this.time = time;
        this.deferred = deferred;

    }


    public final void run() {
        target.applyConfig(reader);
        AppMeasurementImpl.dispatchConfigUpdate(target, reader, priority, time, false, deferred);
    }
}
