/*
 * Captures the arguments of one event-logging call so it can run later as a Runnable, for instance
 * on another thread; run passes the same nine values to logEventInternal on the stored target. The
 * Bundle is kept as a reference, so changes made to it before run are seen by that call.
 */
package app.cache.tuning;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final AppMeasurementImpl target;
    public final long time;
    public final Bundle params;
    public final String name;
    public final boolean fromApp;
    public final boolean checkRules;
    public final boolean fromInternal;
    public final String appId;
    public final String origin;


    public LogEventTask(AppMeasurementImpl target, String origin, String name, long time, 
            Bundle params, boolean fromApp, boolean checkRules, boolean fromInternal, String appId) {
        this.target = target;
        this.origin = origin;
        this.name = name;
        this.time = time;
        this.params = params;
        this.fromApp = fromApp;
        this.checkRules = checkRules;
        this.fromInternal = fromInternal;
        this.appId = appId;
    }

    @Override
    public final void run() {
        // Arguments are forwarded in constructor order.
        target.logEventInternal(origin, name, time, params, fromApp, checkRules, fromInternal, appId);
    }
}
