/*
 * Sends a priority, a message and three arbitrary objects to the measurement service's health log;
 * unlike most tasks, the caller chooses reportFailure.
 */
package analytics.events.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class LogHealthMessageTask extends FlagKey {
    public final int priority;
    public final String message;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    public LogHealthMessageTask(AnalyticsCore core, boolean reportFailure, int priority, String message, Object p1, Object p2, Object p3) {
        super(core, reportFailure);
        this.priority = priority;
        this.message = message;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public final void execute() throws RemoteException {
        // Each object is wrapped because the service interface accepts only IObjectWrapper for
        // these three values.
        AnalyticsCore.remoteServiceOf(core).logHealthData(priority, message, ObjectWrapper.wrap(p1), ObjectWrapper.wrap(p2), ObjectWrapper.wrap(p3));
    }
}
