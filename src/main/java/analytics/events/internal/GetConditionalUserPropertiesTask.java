/*
 * Asks the measurement service for conditional user properties, passing origin and prefix
 * unchanged and in that order, with the answer delivered into the ResultHolder; skipped while
 * measurement is disabled, and a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class GetConditionalUserPropertiesTask extends FlagKey {
    public final String origin;
    public final String prefix;
    public final ResultHolder result;

    public GetConditionalUserPropertiesTask(AnalyticsCore core, String origin, String prefix, ResultHolder result) {
        super(core, true);
        this.origin = origin;
        this.prefix = prefix;
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).getConditionalUserProperties(origin, prefix, result);
    }
}
