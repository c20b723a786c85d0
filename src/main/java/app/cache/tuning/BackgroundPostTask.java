/*
 * Holds the service, an event timestamp and the current time. When run, it only posts an
 * AppBackgroundTask wrapping itself to the scheduler, and that posted task does the background
 * handling.
 */
package app.cache.tuning;

import app.measurement.tuning.MeasurementContext;

public final class BackgroundPostTask implements Runnable {
    public final MeasurementContext service;
    public final long timestamp;
    public final long currentTime;

    public BackgroundPostTask(
            MeasurementContext service, long timestamp, long currentTime) {
        this.service = service;
        this.timestamp = timestamp;
        this.currentTime = currentTime;
    }

    @Override
    public void run() {
        service.host.dependencies.scheduler().post(new AppBackgroundTask(this));
    }
}
