/*
 * Timed callback of BackgroundTimer. When it fires, it records engagement as non-foreground and
 * non-real-time at the current time, then updates the session tracker with the time.
 */
package app.measurement.tuning;

import app.cache.tuning.Dependencies;

import androidx.annotation.WorkerThread;

public final class ScreenEngagementTask extends TimedTask {
    public final BackgroundTimer timer;

    public ScreenEngagementTask(BackgroundTimer backgroundTimer, Dependencies dependencies) {
        super(dependencies);
        this.timer = backgroundTimer;
    }

    @Override
    @WorkerThread
    public final void run() {
        BackgroundTimer backgroundTimer = this.timer;
        backgroundTimer.host.assertOnThread();
        // false, false means the 1000 ms minimum applies and the duration is measured from
        // lastTime.
        backgroundTimer.recordEngagement(false, false, backgroundTimer.host.dependencies.getExecutor().currentTimeMillis());
        backgroundTimer.host.dependencies.getSessionTracker().update(backgroundTimer.host.dependencies.getExecutor().currentTimeMillis());
    }
}
