/*
 * Asks the measurement service to generate an event id into the given ResultHolder, from the
 * client's executor; a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class GenerateEventIdTask extends FlagKey {
    public final ResultHolder result;

    public GenerateEventIdTask(AnalyticsCore core, ResultHolder result) {
        super(core, true);
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).generateEventId(result);
    }
}
