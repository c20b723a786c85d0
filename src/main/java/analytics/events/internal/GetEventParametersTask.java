/*
 * Forwards the params Bundle to the measurement service's performAction together with the task's
 * creation time, and the answer goes into the ResultHolder; it runs only while measurement is
 * enabled.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.RemoteException;

public final class GetEventParametersTask extends FlagKey {
    public final Bundle params;
    public final ResultHolder result;

    public GetEventParametersTask(AnalyticsCore core, Bundle params, ResultHolder result) {
        super(core, true);
        this.params = params;
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).performAction(params, result, timestamp);
    }
}
