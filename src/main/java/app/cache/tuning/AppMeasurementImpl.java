package app.cache.tuning;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The measurement's event and user-property entry: what it logs is kept in order for the service client. */
public class AppMeasurementImpl extends DeepLinkComponent {
    public final Assertions measurement;
    public final ServiceManager dispatcher;
    public final List<String> loggedNames = new ArrayList<>();
    public final List<Bundle> loggedParams = new ArrayList<>();
    public ConfigReader config;
    public int configPriority;
    public long configTime;
    public long lastTimestamp;

    public AppMeasurementImpl(Assertions root) {
        super(root);
        this.measurement = root;
        this.dispatcher = root.getRemoteService();
    }

    public void applyConfig(ConfigReader reader) {
        this.config = reader;
    }

    /** Takes new settings at a priority; older or lower-priority settings do not replace newer ones. */
    public static void dispatchConfigUpdate(AppMeasurementImpl impl, ConfigReader reader, int priority, long time, boolean clearData, boolean deferred) {
        if (time < impl.configTime && priority < impl.configPriority) {
            impl.measurement.getLogger().info().log("Settings update skipped, priority", priority);
            return;
        }
        impl.configPriority = priority;
        impl.configTime = time;
        impl.config = reader;
        if (clearData) {
            impl.resetData(time, false);
        }
    }

    public static void setEnabledFlag(AppMeasurementImpl impl, Boolean enabled, boolean persist) {
        impl.measurement.enabled = enabled == null || enabled;
        if (persist) {
            impl.measurement.getAppInfo().setMeasurementEnabled(impl.measurement.enabled);
        }
    }

    public void updateTimestamp(long time, boolean force) {
        if (force || time > lastTimestamp) {
            lastTimestamp = time;
        }
    }

    public void logEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, measurement.getExecutor().now(), params);
    }

    public void logEvent(String origin, String name, long time, Bundle params) {
        logEventInternal(origin, name, time, params, true, true, false, null);
    }

    /** Keeps the event (name, and its parameters with _o = origin) unless collection is off. */
    public void logEventInternal(String origin, String name, long time, Bundle params, boolean fromApp, boolean checkRules, boolean fromInternal, String appId) {
        if (!measurement.isEnabled()) {
            measurement.getLogger().verbose().log("Event not logged, measurement disabled", name);
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        copy.putString("_o", origin);
        loggedNames.add(name);
        loggedParams.add(copy);
        updateTimestamp(time, false);
    }

    public void setUserPropertyInternal(String origin, String name, Object value, long time) {
        if (value == null) {
            dispatcher.userProperties.remove(name);
        } else {
            dispatcher.userProperties.put(name, value);
        }
    }

    /** Drops the logged events and user properties. */
    public void resetData(long time, boolean clearInstanceId) {
        loggedNames.clear();
        loggedParams.clear();
        dispatcher.userProperties.clear();
        if (clearInstanceId) {
            measurement.getAppInfo().setAppInstanceId(null);
        }
        lastTimestamp = time;
    }
}
