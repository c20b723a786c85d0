package analytics.events.internal;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceFactory {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    private RemoteServiceFactory() {}

    /** The service the binder holds in this process, or null (no other process serves it here). */
    public static RemoteService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteService ? (RemoteService) local : null;
    }
}
