/*
 * Stores duration as the session timeout in the target's storage when run, then logs that value;
 * the store happens before the log line.
 */
package app.cache.tuning;

public final class SessionTimeoutTask implements Runnable {
    public final AppMeasurementImpl target;
    public final long duration;

    public SessionTimeoutTask(AppMeasurementImpl target, long duration) {
        this.target = target;
        this.duration = duration;

    }

    public final void run() {
        target.measurement.getStorage().sessionTimeout.set(duration);
        target.measurement.getLogger().getChannel().log("Session timeout duration set", duration);
    }
}
