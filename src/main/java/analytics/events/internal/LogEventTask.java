/*
 * Sends one event to the measurement service with its origin, name, params and the two flags
 * passed through unchanged; a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.RemoteException;

public final class LogEventTask extends FlagKey {
    public final Long eventTime;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean event;
    public final boolean append;

    public LogEventTask(AnalyticsCore core, Long eventTime, String origin, String name, Bundle params, boolean event, boolean append) {
        super(core, true);
        this.eventTime = eventTime;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.event = event;
        this.append = append;
    }

    @Override
    public final void execute() throws RemoteException {
        // A null eventTime falls back to the task's creation time: a task made at 1000 ms logs at
        // 1000, while a given eventTime of 900 passes as is.
        AnalyticsCore.remoteServiceOf(core).logEvent(origin, name, params, event, append, eventTime == null ? timestamp : eventTime);
    }
}
