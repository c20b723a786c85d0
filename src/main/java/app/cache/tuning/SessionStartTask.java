package app.cache.tuning;

public final class SessionStartTask implements Runnable {
    public final AppMeasurementImpl target;
    public final ConfigReader activityName;
    public final long startTime;
    public final int currentTime;
    public final long endTime;
    public final boolean activityClassName;

    public SessionStartTask(AppMeasurementImpl outer, ConfigReader activityName, long startTime, int currentTime, long endTime, boolean activityClassName) {
        this.target = outer;
        this.activityName = activityName;
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.activityClassName = activityClassName;

    }

    /**
     * Steps run in order: apply the config, update the timestamp with false, then dispatch with
     * true. SessionEventTask skips the timestamp step and dispatches with false.
     */
    public final void run() {
        target.applyConfig(activityName);
        target.updateTimestamp(startTime, false);
        AppMeasurementImpl.dispatchConfigUpdate(target, activityName, currentTime, endTime, true, activityClassName);
    }
}
