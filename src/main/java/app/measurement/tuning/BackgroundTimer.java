/*
 * Tracks how long a screen has been exposed and logs the engagement event "_e", with the elapsed
 * milliseconds as "_et". startTime marks the start of the current exposure. lastTime marks the
 * last recording made in non-real-time mode. recordEngagement reads both, then restarts the window
 * and reschedules its ScreenEngagementTask one hour ahead. setTimes and reset cancel that task and
 * move both marks.
 */
package app.measurement.tuning;

import app.cache.tuning.EventBundleUtils;
import app.cache.tuning.FlagRegistry;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.util.VisibleForTesting;

import analytics.events.internal.WarmupCount;

public final class BackgroundTimer {
    public final MeasurementHost host;
    public final TimedTask task;
    @VisibleForTesting
    public long lastTime;
    @VisibleForTesting
    public long startTime;

    public BackgroundTimer(MeasurementHost measurementHost) {
        this.host = measurementHost;
        this.task = new ScreenEngagementTask(this, measurementHost.dependencies);
        this.lastTime = measurementHost.dependencies.getExecutor().currentTimeMillis();
        this.startTime = this.lastTime;
    }

    @WorkerThread
    public final boolean recordEngagement(boolean foreground, boolean realTime, long currentTime) {
        host.assertOnThread();
        host.assertInitialized();
        WarmupCount.prepare();
        // With the check flag off, the stored last engagement time is always updated. With it on,
        // it is updated only when dependencies report enabled.
        if (!host.dependencies.flags().isFlagEnabled(null, FlagRegistry.CHECK_ENABLED_FOR_ENGAGEMENT_TIME)) {
            host.dependencies.getPreferences().lastEngagementTime.set(host.dependencies.getExecutor().now());
        } else if (host.dependencies.isEnabled()) {
            host.dependencies.getPreferences().lastEngagementTime.set(host.dependencies.getExecutor().now());
        }
        long elapsed = currentTime - this.startTime;
        // The cutoff applies only when not in the foreground. E.g. start 10000 and now 10400 gives
        // 400, so the method returns false and leaves the timers untouched.
        if (!foreground && elapsed < 1000) {
            host.dependencies.getLogger().info().log("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
            return false;
        }
        // Non-real-time calls measure from lastTime instead, e.g. lastTime 5000 and now 8000 gives
        // 3000.
        if (!realTime) {
            elapsed = currentTime - this.lastTime;
            this.lastTime = currentTime;
        }
        host.dependencies.getLogger().info().log("Recording user engagement, ms", elapsed);

        Bundle params = new Bundle();
        params.putLong("_et", elapsed);

        EventBundleUtils.merge(this.host.dependencies.getAnalytics().getBundleFor(!host.dependencies.flags().isFirstParty()), params, true);

        // With the skip flag off, a real-time event gets "_fr"=1 and is logged. With it on,
        // real-time events are not logged, though the timers below still restart.
        if (!host.dependencies.flags().isFlagEnabled(null, FlagRegistry.SKIP_REAL_TIME_ENGAGEMENT_EVENT) && realTime) {
            params.putLong("_fr", 1L);
        }

        if (!host.dependencies.flags().isFlagEnabled(null, FlagRegistry.SKIP_REAL_TIME_ENGAGEMENT_EVENT) || !realTime) {
            host.dependencies.getEvents().logEvent("auto", "_e", params);
        }
        this.startTime = currentTime;
        // Cancels first so only one run is pending. 3600000 ms is one hour.
        this.task.cancel();
        this.task.schedule(3600000);

        return true;
    }

    @WorkerThread
    public final void onTimeout(long time) {
        this.task.cancel();
    }

    @WorkerThread
    public final void setTimes(long time) {
        this.host.assertOnThread();
        this.task.cancel();
        this.startTime = time;
        this.lastTime = time;
    }

    public final void reset() {
        this.task.cancel();
        this.startTime = 0;
        this.lastTime = 0;
    }
}
