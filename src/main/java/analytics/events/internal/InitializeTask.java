/*
 * Loads the flags, picks the local or remote measurement service, and stores it on the core, where
 * later tasks read it through remoteServiceOf; it then initializes that service.
 */
package analytics.events.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/** First task of the client: reads the startup flags, loads the measurement service and initializes it. */
public final class InitializeTask extends FlagKey {
    public final String origin;
    public final String appId;
    public final Context context;
    public final Bundle params;

    public InitializeTask(AnalyticsCore core, String origin, String appId, Context context, Bundle params) {
        // With false, a failure here reaches reportDataCollectionError without the logging flag
        // set.
        super(core, false);
        this.origin = origin;
        this.appId = appId;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsCore.loadStartupFlags(context);
        // Boolean.TRUE.equals turns a null flag into false rather than throwing on unboxing.
        boolean remoteAllowed = Boolean.TRUE.equals(AnalyticsCore.getRemoteDynamiteAllowed());
        // A service that fails to load has already disabled measurement.
        RemoteService service = AnalyticsCore.setRemoteService(core, core.getRemoteService(context, remoteAllowed));
        if (service == null) {
            return;
        }
        // Copying keeps the caller's Bundle free of the two keys added below; a null params gives
        // an empty Bundle.
        Bundle initParams = params == null ? new Bundle() : new Bundle(params);
        initParams.putString("origin", origin);
        initParams.putString("google_app_id", appId);
        service.initialize(ObjectWrapper.wrap(context), initParams, timestamp);
    }
}
