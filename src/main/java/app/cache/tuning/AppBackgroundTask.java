/*
 * Records the app moving to the background, using the service and both times carried by a
 * BackgroundPostTask. On the host's thread it may first mark the app as backgrounded in prefs.
 * Unless engagement is disabled, it updates the engagement timer and, when a flag allows, fills a
 * bundle with the time since the timer's last point plus current screen details. It always ends by
 * logging an "_ab" event from "auto" at the task's timestamp.
 */
package app.cache.tuning;

import app.measurement.tuning.BackgroundTimer;
import app.measurement.tuning.MeasurementContext;

import android.os.Bundle;

public final class AppBackgroundTask implements Runnable {
    public final BackgroundPostTask task;

    public AppBackgroundTask(BackgroundPostTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundPostTask task = this.task;
        MeasurementContext service = task.service;
        long timestamp = task.timestamp;
        long currentTime = task.currentTime;
        service.host.assertOnThread();
        service.host.dependencies.logger().verbose().log(
                "Application going to the background");
        boolean isEnabled =
                service.host.dependencies.config().isEnabled(
                        null, FlagRegistry.RECORD_BACKGROUND_STATE);
        if (isEnabled) {
            service.host.dependencies.prefs().backgrounded.set(true);
        }
        Bundle bundle = new Bundle();
        if (!service.host.dependencies.config().isEngagementDisabled()) {
            service.host.timer.onTimeout(currentTime);
            boolean countsAsEvent = false;
            if (service.host.dependencies.config().isEnabled(null, FlagRegistry.LOG_ENGAGEMENT_ON_BACKGROUND)) {
                BackgroundTimer timer = service.host.timer;
                long previous = timer.lastTime;
                // Reads lastTime, then moves it to now so the next interval starts here; for
                // example, lastTime 1000 and currentTime 4500 give _et 3500.
                timer.lastTime = currentTime;
                // Engagement time since the last recorded point
                bundle.putLong("_et", currentTime - previous);
                EventBundleUtils.addScreenParams(
                        service.host.dependencies.screenTracker().currentScreen(true),
                        bundle,
                        true);
                countsAsEvent = true;
            }
            service.host.timer.recordEngagement(
                    false, countsAsEvent, currentTime);
        }
        // Logged even when engagement is disabled, in which case the bundle is empty.
        service.host.dependencies.events().logEvent("auto", "_ab", timestamp, bundle);
    }
}
