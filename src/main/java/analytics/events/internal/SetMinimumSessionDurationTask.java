/*
 * Sends the origin and the task's creation time to the measurement service's
 * setMinimumSessionDuration; skipped while measurement is disabled, and a failure is reported with
 * reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class SetMinimumSessionDurationTask extends FlagKey {
    public final String origin;

    public SetMinimumSessionDurationTask(AnalyticsCore core, String origin) {
        super(core, true);
        this.origin = origin;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).setMinimumSessionDuration(origin, timestamp);
    }
}
