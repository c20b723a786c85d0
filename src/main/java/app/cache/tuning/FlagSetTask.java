package app.cache.tuning;

public final class FlagSetTask implements Runnable {
    public final AppMeasurementImpl target;
    public final Boolean enabled;


    public FlagSetTask(AppMeasurementImpl target, Boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    public final void run() {
        // enabled is a boxed Boolean, so null reaches setEnabledFlag unchanged.
        AppMeasurementImpl.setEnabledFlag(target, enabled, true);
    }
}
