/*
 * Queues a user id change: execute sends the id, with the inherited timestamp, to the remote
 * service that AnalyticsCore returns for the core.
 */
package analytics.events.internal;

import android.os.RemoteException;

public final class SetUserIdTask extends FlagKey {
    public final String userId;

    public SetUserIdTask(AnalyticsCore core, String userId) {
        super(core, true);
        this.userId = userId;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).setUserId(userId, timestamp);
    }
}
