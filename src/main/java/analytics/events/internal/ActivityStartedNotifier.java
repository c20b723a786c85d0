package analytics.events.internal;

import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedNotifier extends FlagKey {
    public final ActivityLifecycleListener activityHolder;
    public final Activity activity;

    public ActivityStartedNotifier(ActivityLifecycleListener activityLifecycleHolder, Activity activity) {
        super(activityLifecycleHolder.owner, true);
        activityHolder = activityLifecycleHolder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.remoteServiceOf(activityHolder.owner)
                .onActivityStarted(ObjectWrapper.wrap(activity), timestamp);
    }
}
