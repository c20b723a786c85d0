package analytics.events.internal;

import android.app.Activity;
import android.os.RemoteException;
import analytics.wrapper.NativeUnwrapper;

public final class ActivityStartedNotifier extends ActivityCallback {
    public final ActivityLifecycleHolder activityHolder;
    public final Activity activity;

    public ActivityStartedNotifier(ActivityLifecycleHolder activityLifecycleHolder, Activity activity) {
        super(activityLifecycleHolder.owner, true);
        activityHolder = activityLifecycleHolder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.getRemoteServiceOf(activityHolder.owner)
                .onActivityStarted(NativeUnwrapper.wrap(activity), timestamp);
    }
}
