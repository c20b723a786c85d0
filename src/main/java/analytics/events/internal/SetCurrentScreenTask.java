/*
 * Reports the current screen to the measurement service: the activity together with the screen
 * name and class, stamped with the task's creation time. It is skipped while measurement is
 * disabled.
 */
package analytics.events.internal;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetCurrentScreenTask extends FlagKey {
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public SetCurrentScreenTask(AnalyticsCore core, Activity activity, String screenName, String screenClass) {
        super(core, true);
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() throws RemoteException {
        // The Activity crosses the service interface only as an IObjectWrapper; the two strings
        // pass through unchanged, including null.
        AnalyticsCore.remoteServiceOf(core).setCurrentScreen(ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
    }
}
