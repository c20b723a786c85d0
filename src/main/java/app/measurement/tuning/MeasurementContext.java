/*
 * Keeps one pending BackgroundPostTask on the host's handler. schedule creates a task stamped with
 * the current time and the given backoff and posts it after 2000 ms. cancel removes the latest
 * task and, behind a flag, disables the stored timer.
 */
package app.measurement.tuning;

import app.cache.tuning.BackgroundPostTask;
import app.cache.tuning.FlagRegistry;

import androidx.annotation.WorkerThread;

public final class MeasurementContext {
    public final MeasurementHost host;
    public BackgroundPostTask postTask;

    public MeasurementContext(MeasurementHost measurementHost) {
        this.host = measurementHost;
    }

    @WorkerThread
    public final void cancel() {
        this.host.assertOnThread();

        // Null before the first schedule, and then nothing is removed.
        if ( this.postTask != null) {
            MeasurementHost.handler(this.host).removeCallbacks(this.postTask);
        }

        if (this.host.dependencies.flags().isFlagEnabled(null, FlagRegistry.RESET_TIMER_ON_CANCEL)) {
            this.host.dependencies.getPreferences().timer.setEnabled(false);
        }
    }

    @WorkerThread
    public final void schedule(long backoff) {
        // Replacing the field means cancel reaches only the newest task.
        postTask = new BackgroundPostTask(this, host.dependencies.getExecutor().now(), backoff);
        MeasurementHost.handler(this.host).postDelayed(this.postTask, 2000);
    }
}
