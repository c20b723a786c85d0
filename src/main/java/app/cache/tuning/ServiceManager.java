/*
 * Holds the measurement service handle. onServiceConnected stores it, disconnect drops it, and
 * isConnected reports whether one is held. ensureServiceBound returns that handle and logs at INFO
 * when it is null, so callers must check the result themselves.
 */
package app.cache.tuning;

import com.google.android.gms.measurement.internal.standin.zzas;
import com.google.android.gms.measurement.internal.standin.zzkg;
import com.google.android.gms.measurement.internal.standin.zzp;

import java.util.concurrent.atomic.AtomicReference;

import analytics.events.internal.EventListener;

/**
 * Client of the measurement service. No service process runs here, so no request is answered.
 */
public final class ServiceManager {
    public final Assertions host;
    public PendingUserProperty service;

    public ServiceManager(Assertions host) {
        this.host = host;
    }

    /**
     * Delegates to host's lifecycle component, so what the check does and what it throws are
     * decided there.
     */
    public void assertMainThread() {
        host.getLifecycle().assertMainThread();
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        service = null;
    }

    /**
     * Replaces any service already stored; no disconnect step runs first.
     */
    public void onServiceConnected(PendingUserProperty service) {
        this.service = service;
    }

    /** The bound service, or null (logged) when none is bound. */
    public static PendingUserProperty ensureServiceBound(ServiceManager manager) {
        // A missing service is only logged, not treated as an error; the null still goes back to
        // the caller.
        if (manager.service == null) {
            manager.host.getLogger().getInfo().log("Measurement service not bound");
        }
        return manager.service;
    }

    public static void notifySent(ServiceManager manager) {
    }

    public void sendUserProperty(PendingUserProperty service, zzkg property, zzp appMetadata) {
        // The message depends only on whether property is null: null logs the cleared text,
        // anything else logs the sent text.
        host.getLogger().verbose().log(property == null ? "User property cleared" : "User property sent");
    }

    public void flush() {
    }

    public void updateScreen(EventRecord screen) {
    }

    public void registerListener(EventListener listener) {
    }

    public void dispatchEvent(EventListener listener, zzas event, String appId) {
    }

    public void requestUserProperties(AtomicReference result, String appId, String origin, String prefix, boolean includeInternal) {
    }

    public void requestConditionalProperties(AtomicReference result, String appId, String origin, String prefix) {
    }

    public void requestValue(AtomicReference result) {
    }
}
