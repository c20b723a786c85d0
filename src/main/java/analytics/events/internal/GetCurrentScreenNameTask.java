/*
 * Asks the measurement service for the current screen name, delivered into the given ResultHolder;
 * skipped while measurement is disabled, and a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class GetCurrentScreenNameTask extends FlagKey {
    public final ResultHolder result;

    public GetCurrentScreenNameTask(AnalyticsCore core, ResultHolder result) {
        super(core, true);
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).getCurrentScreenName(result);
    }
}
