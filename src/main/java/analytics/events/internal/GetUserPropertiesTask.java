/*
 * Asks the measurement service for user properties by origin and name, with includeInternal
 * choosing whether internal ones are included, and the answer delivered into the ResultHolder. All
 * four values pass through unchanged; the task is skipped while measurement is disabled, and a
 * failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class GetUserPropertiesTask extends FlagKey {
    public final String origin;
    public final String name;
    public final boolean includeInternal;
    public final ResultHolder result;

    public GetUserPropertiesTask(AnalyticsCore core, String origin, String name, boolean includeInternal, ResultHolder result) {
        super(core, true);
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).getUserProperties(origin, name, includeInternal, result);
    }
}
