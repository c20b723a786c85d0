package app.cache.tuning;

public final class SessionEventTask implements Runnable {
    public final AppMeasurementImpl target;
    public final ConfigReader activityName;
    public final int currentTime;
    public final long endTime;
    public final boolean activityClassName;

    public SessionEventTask(AppMeasurementImpl outer, ConfigReader activityName, int currentTime, long endTime, boolean activityClassName) {
        this.target = outer;
        this.activityName = activityName;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.activityClassName = activityClassName;

    }


    /**
     * Applies the config, then dispatches with false as the fifth argument. Unlike
     * SessionStartTask, it never updates the timestamp.
     */
    public final void run() {
        target.applyConfig(activityName);
        AppMeasurementImpl.dispatchConfigUpdate(target, activityName, currentTime, endTime, false, activityClassName);
    }
}
