/*
 * Deferred task that, when executed, reports to the owner's remote analytics service that an
 * activity has started, passing the activity wrapped for the binder call together with the
 * inherited timestamp.
 */
package analytics.events.internal;

import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedNotifier extends FlagKey {
    public final ActivityLifecycleListener listener;
    public final Activity activity;

    public ActivityStartedNotifier(ActivityLifecycleListener listener, Activity activity) {
        // The owner comes from the listener, so the listener must be non-null when the task is
        // created.
        super(listener.owner, true);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // Any RemoteException from the binder call is not caught here and goes to whoever runs
        // execute.
        AnalyticsCore.remoteServiceOf(listener.owner)
                .onActivityStarted(ObjectWrapper.wrap(activity), timestamp);
    }
}
