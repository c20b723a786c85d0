package app.cache.tuning;

public final class FlagSetTask implements Runnable {
    public final AppMeasurementImpl target;
    public final Boolean processName;


    public FlagSetTask(AppMeasurementImpl outer, Boolean name) {
        this.target = outer;
        this.processName = name;
    }

    public final void run() {
        // processName is a boxed Boolean, so null reaches setEnabledFlag unchanged.
        AppMeasurementImpl.setEnabledFlag(target, processName, true);
    }
}
