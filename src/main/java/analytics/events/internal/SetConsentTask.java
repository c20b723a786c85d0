/*
 * Sends the consent Bundle to the measurement service with the task's creation time; skipped while
 * measurement is disabled, and a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConsentTask extends FlagKey {
    public final Bundle consent;

    public SetConsentTask(AnalyticsCore core, Bundle consent) {
        super(core, true);
        this.consent = consent;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).setConsent(consent, timestamp);
    }
}
