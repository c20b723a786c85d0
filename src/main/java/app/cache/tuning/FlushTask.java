/*
 * Runnable that calls flush on the stored AppMeasurementImpl's dispatcher, reading that field only
 * when it runs.
 */
package app.cache.tuning;

public final class FlushTask implements Runnable {
    public final AppMeasurementImpl service;

    public FlushTask(AppMeasurementImpl appMeasurementImpl) {
        this.service = appMeasurementImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.dispatcher.flush();
    }
}
