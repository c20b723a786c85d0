package app.measurement.tuning;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.cache.tuning.Assertions;

/** The session component: owns the engagement timer and the background notice, and tracks the last activity. */
public final class MeasurementHost {
    public final Assertions dependencies;
    public final BackgroundTimer timer;
    public final MeasurementContext context;
    public long lastActivityTime;
    public boolean initialized = true;

    public MeasurementHost(Assertions dependencies) {
        this.dependencies = dependencies;
        this.timer = new BackgroundTimer(this);
        this.context = new MeasurementContext(this);
    }

    /** The worker's looper is the one the measurement runs on. */
    public void assertOnThread() {
        if (Looper.myLooper() != dependencies.getExecutor().handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public static Handler handler(MeasurementHost host) {
        return host.dependencies.getExecutor().handler;
    }

    public void recordActivityTime(long time) {
        lastActivityTime = time;
    }

    /** Starts a new session (event _s) when the time since the last activity passed the session timeout. */
    public void update(long time) {
        if (lastActivityTime == 0 || time - lastActivityTime >= dependencies.getPreferences().sessionTimeout.get()) {
            dependencies.getEvents().logEvent("auto", "_s", new Bundle());
        }
        recordActivityTime(time);
    }
}
