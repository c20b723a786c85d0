package app.cache.tuning;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.standin.zzas;
import com.google.android.gms.measurement.internal.standin.zzkg;
import com.google.android.gms.measurement.internal.standin.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import analytics.events.internal.EventListener;

/**
 * Client of the measurement service. No service process runs here, so it answers from what it was sent:
 * user properties, conditional properties, listeners and the current screen.
 */
public final class ServiceManager {
    public final Assertions host;
    public PendingUserProperty service;
    public final Map<String, Object> userProperties = new TreeMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final List<EventListener> listeners = new ArrayList<>();
    public EventRecord screen;
    public int sentProperties;
    public int flushes;

    public ServiceManager(Assertions host) {
        this.host = host;
    }

    public void assertMainThread() {
        host.getLifecycle().assertMainThread();
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        service = null;
    }

    public void onServiceConnected(PendingUserProperty service) {
        this.service = service;
    }

    /** The bound service, or null (logged) when none is bound. */
    public static PendingUserProperty ensureServiceBound(ServiceManager manager) {
        if (manager.service == null) {
            manager.host.getLogger().getInfo().log("Measurement service not bound");
        }
        return manager.service;
    }

    public static void notifySent(ServiceManager manager) {
        manager.sentProperties++;
    }

    public void sendUserProperty(PendingUserProperty service, zzkg property, zzp appMetadata) {
        host.getLogger().verbose().log(property == null ? "User property cleared" : "User property sent");
    }

    public void flush() {
        flushes++;
    }

    public void updateScreen(EventRecord screen) {
        this.screen = screen;
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void dispatchEvent(EventListener listener, zzas event, String appId) {
        listener.onEvent(appId, event);
    }

    /** Sets {@code result} to the user properties whose names start with {@code prefix}, then wakes the waiter. */
    public void requestUserProperties(AtomicReference result, String appId, String origin, String prefix, boolean includeInternal) {
        synchronized (result) {
            List<Bundle> found = new ArrayList<>();
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                String name = entry.getKey();
                if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) {
                    Bundle property = new Bundle();
                    property.putString("name", name);
                    property.putString("value", String.valueOf(entry.getValue()));
                    found.add(property);
                }
            }
            result.set(found);
            result.notify();
        }
    }

    /** Sets {@code result} to the conditional properties whose names start with {@code prefix}, then wakes the waiter. */
    public void requestConditionalProperties(AtomicReference result, String appId, String origin, String prefix) {
        synchronized (result) {
            List<Bundle> found = new ArrayList<>();
            for (Bundle property : conditionalProperties) {
                String name = property.getString("name");
                if (prefix == null || (name != null && name.startsWith(prefix))) {
                    found.add(property);
                }
            }
            result.set(found);
            result.notify();
        }
    }

    /** Sets {@code result} to the app instance id, then wakes the waiter. */
    public void requestValue(AtomicReference result) {
        synchronized (result) {
            result.set(host.getAppInfo().getAppInstanceId());
            result.notify();
        }
    }
}
