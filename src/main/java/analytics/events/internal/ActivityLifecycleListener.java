/*
 * Lifecycle callbacks that act only on activity starts: each start is wrapped in an
 * ActivityStartedNotifier and handed to the owning AnalyticsCore through submitTask. The create,
 * resume, pause, stop, save-state and destroy callbacks do nothing.
 */
package analytics.events.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells the measurement service when an activity starts. */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final AnalyticsCore owner;

    public ActivityLifecycleListener(AnalyticsCore owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only submits the task; the notifier receives this listener and the started activity.
        owner.submitTask(new ActivityStartedNotifier(this, activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
