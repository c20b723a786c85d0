/*
 * Runnable that calls resetData with the stored timestamp and true. It then calls the remote
 * service's requestValue with a new AtomicReference created just for that call.
 */
package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseTask implements Runnable {
    public final AppMeasurementImpl service;
    public final long timestamp;

    public ReleaseTask(AppMeasurementImpl appMeasurementImpl, long timestamp) {
        this.service = appMeasurementImpl;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.resetData(this.timestamp, true);
        this.service.host.getRemoteService().requestValue(new AtomicReference<>());
    }
}
