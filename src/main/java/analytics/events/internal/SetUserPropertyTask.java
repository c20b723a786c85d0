/*
 * Carries one user property change. On execute it sends origin, name, value and the
 * includeInternal flag, with the inherited timestamp, to the core's remote service.
 */
package analytics.events.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetUserPropertyTask extends FlagKey {
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean includeInternal;

    public SetUserPropertyTask(AnalyticsCore core, String origin, String name, Object value, boolean includeInternal) {
        super(core, true);
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void execute() throws RemoteException {
        // The value is wrapped with ObjectWrapper because the remote call takes a wrapped object
        // rather than a plain Object.
        AnalyticsCore.remoteServiceOf(core).setUserProperty(origin, name, ObjectWrapper.wrap(value), includeInternal, timestamp);
    }
}
