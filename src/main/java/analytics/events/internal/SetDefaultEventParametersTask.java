/*
 * Hands the params Bundle to the measurement service as its default event parameters, with no
 * timestamp; skipped while measurement is disabled, and a failure is reported with reportFailure
 * true.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetDefaultEventParametersTask extends FlagKey {
    public final Bundle params;

    public SetDefaultEventParametersTask(AnalyticsCore core, Bundle params) {
        super(core, true);
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).setDefaultEventParameters(params);
    }
}
