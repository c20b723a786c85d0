/*
 * Asks the measurement service for the maximum number of user properties for the given origin,
 * with the answer delivered into the ResultHolder; skipped while measurement is disabled, and
 * failures are reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class GetMaxUserPropertiesTask extends FlagKey {
    public final String origin;
    public final ResultHolder result;

    public GetMaxUserPropertiesTask(AnalyticsCore core, String origin, ResultHolder result) {
        super(core, true);
        this.origin = origin;
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).getMaxUserProperties(origin, result);
    }
}
