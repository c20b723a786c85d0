/*
 * Forwards one dispatchEvent call to the remote service reached through the host's oOOO00O0_4
 * field, passing the stored EventListener, zzas callback and app id. That field is read when run
 * executes, not when the task is built, so it must be set by the time the task runs.
 */
package app.cache.tuning;

import com.google.android.gms.measurement.internal.standin.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.standin.zzas;

import analytics.events.internal.EventListener;

public final class DispatchTask implements Runnable {
    public final AppMeasurementDynamiteService host;
    public final EventListener sink;
    public final zzas callback;
    public final String appId;

    public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventListener eventListener, zzas callback, String appId) {
        this.host = appMeasurementDynamiteService;
        this.sink = eventListener;
        this.callback = callback;
        this.appId = appId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.oOOO00O0_4.getRemoteService().dispatchEvent(this.sink, this.callback, this.appId);
    }
}
