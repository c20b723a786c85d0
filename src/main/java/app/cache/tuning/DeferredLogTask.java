/*
 * Runnable that first applies the stored ConfigReader to the AppMeasurementImpl and then calls
 * dispatchConfigUpdate. That call gets the same reader, the priority, the timestamp, a fixed false
 * and the deferred flag. Within one run, the apply step always finishes before the dispatch
 * starts.
 */
package app.cache.tuning;

public final class DeferredLogTask implements Runnable {
    public final AppMeasurementImpl service;
    public final ConfigReader resolver;
    public final int priority;
    public final long timestamp;
    public final boolean deferred;

    public DeferredLogTask(AppMeasurementImpl appMeasurementImpl, ConfigReader configReader, int priority, long timestamp, boolean deferred) {
        this.service = appMeasurementImpl;
        this.resolver = configReader;
        this.priority = priority;
        this.timestamp = timestamp;
        this.deferred = deferred;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.applyConfig(this.resolver);
        AppMeasurementImpl.dispatchConfigUpdate(this.service, this.resolver, this.priority, this.timestamp, false, this.deferred);
    }
}
