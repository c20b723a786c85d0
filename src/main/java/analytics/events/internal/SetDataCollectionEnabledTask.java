/*
 * Turns data collection on or off in the measurement service; unlike most tasks, no timestamp is
 * sent, and a failure is reported with reportFailure true.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class SetDataCollectionEnabledTask extends FlagKey {
    public final boolean enabled;

    public SetDataCollectionEnabledTask(AnalyticsCore core, boolean enabled) {
        super(core, true);
        this.enabled = enabled;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).setDataCollectionEnabled(enabled);
    }
}
