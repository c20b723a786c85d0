package app.cache.tuning;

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
        // Everything below touches shared timer and prefs state, so it must run on the worker.
        service.owner.assertOnWorker();
        service.owner.host.logger().verbose().log(
                "Application going to the background");
        boolean isEnabled =
                service.owner.host.config().isEnabled(
                        null, FeatureFlags.RECORD_BACKGROUND_STATE);
        if (isEnabled) {
            service.owner.host.prefs().backgrounded.set(true);
        }
        Bundle bundle = new Bundle();
        if (!service.owner.host.config().isEngagementDisabled()) {
            service.owner.timer.markBackground(currentTime);
            boolean countsAsEvent = false;
            if (service.owner.host.config().isEnabled(null, FeatureFlags.LOG_ENGAGEMENT_ON_BACKGROUND)) {
                BackgroundTimer timer = service.owner.timer;
                long previous = timer.lastTime;
                // The old value is read before lastTime moves, e.g. previous 1000 and currentTime
                // 4000 give _et 3000.
                timer.lastTime = currentTime;
                // Engagement time since the last recorded point
                bundle.putLong("_et", currentTime - previous);
                EventBundleUtils.addScreenParams(
                        service.owner.host.screenTracker().currentScreen(true),
                        bundle,
                        true);
                countsAsEvent = true;
            }
            // countsAsEvent is true only when _et went into the bundle.
            service.owner.timer.reportEngagement(
                    false, countsAsEvent, currentTime);
        }
        // _ab is always logged, with an empty bundle if engagement is disabled.
        service.owner.host.events().logEvent("auto", "_ab", timestamp, bundle);
    }
}
