/*
 * Sends or clears a user property through ServiceManager. run first gets a pending property from
 * ensureServiceBound. If that is null, the data is discarded with an error log. Otherwise the
 * attribute is sent with the app info, or null when clearValue is set, and ServiceManager is then
 * notified.
 */
package app.cache.tuning;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.standin.zzkg;
import com.google.android.gms.measurement.internal.standin.zzp;

public final class SetUserPropertyRunnable implements Runnable {
    public final ServiceManager service;
    public final zzp appInfo;
    public final boolean clearValue;
    public final zzkg userAttribute;

    public SetUserPropertyRunnable(
            ServiceManager service,
            zzp appInfo,
            boolean clearValue,
            zzkg userAttribute) {
        this.service = service;
        this.appInfo = appInfo;
        this.clearValue = clearValue;
        this.userAttribute = userAttribute;
    }

    @Override
    public void run() {
        PendingUserProperty pendingProperty =
                ServiceManager.ensureServiceBound(service);
        if (pendingProperty == null) {
            service.host.logger().error().log(
                    "Discarding data. Failed to set user property");
            return;
        }

        // appInfo must be non-null; checkNotNull throws before anything is sent or notified.
        Preconditions.checkNotNull(appInfo);
        service.sendUserProperty(
                pendingProperty, clearValue ? null : userAttribute, appInfo);
        ServiceManager.notifySent(service);
    }
}
