/*
 * Asks the remote service, obtained through AnalyticsCore.remoteServiceOf, to clear a conditional
 * user property by name and origin with the given parameters; a RemoteException escapes execute.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearConditionalUserPropertyTask extends FlagKey {
    public final String name;
    public final String origin;
    public final Bundle params;

    public ClearConditionalUserPropertyTask(AnalyticsCore core, String name, String origin, Bundle params) {
        super(core, true);
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(core).clearConditionalUserProperty(name, origin, params);
    }
}
