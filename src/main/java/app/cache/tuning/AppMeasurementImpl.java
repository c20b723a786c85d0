/*
 * Takes events and settings for the measurement root it is built with. Settings updates are
 * ordered by time and priority, and an accepted update may reset the stored last timestamp. Logged
 * events only move that timestamp forward, and only while the root reports measurement enabled.
 * The enabled switch lives on the root, and setEnabledFlag can also persist it through the root's
 * app info.
 */
package app.cache.tuning;

import android.os.Bundle;

/** The measurement's event and user-property entry. */
public class AppMeasurementImpl extends DeepLinkComponent {
    public final Assertions measurement;
    public final ServiceManager dispatcher;
    public ConfigReader config;
    public int configPriority;
    public long configTime;
    public long lastTimestamp;

    public AppMeasurementImpl(Assertions root) {
        super(root);
        this.measurement = root;
        // The root must have built its service client before this object; Assertions does so.
        this.dispatcher = root.getRemoteService();
    }

    public void applyConfig(ConfigReader reader) {
        this.config = reader;
    }

    /** Takes new settings at a priority; older or lower-priority settings do not replace newer ones. */
    public static void dispatchConfigUpdate(AppMeasurementImpl impl, ConfigReader reader, int priority, long time, boolean clearData, boolean deferred) {
        // Either an older time or a lower priority skips the update: with stored priority 2 and
        // time 100, an update at priority 1 and time 200 is dropped, while one at priority 2 and
        // time 100 is taken, because equal values pass.
        if (time < impl.configTime || priority < impl.configPriority) {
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
        // A null value counts as enabled, so only an explicit false turns measurement off.
        impl.measurement.enabled = enabled == null || enabled;
        if (persist) {
            impl.measurement.getAppInfo().setMeasurementEnabled(impl.measurement.enabled);
        }
    }

    public void updateTimestamp(long time, boolean force) {
        // Without force the timestamp only moves forward: with last 100, time 90 keeps 100 and
        // time 120 sets 120; force accepts an earlier time.
        if (force || time > lastTimestamp) {
            lastTimestamp = time;
        }
    }

    public void logEvent(String origin, String name, Bundle params) {
        // The event time is the executor's current time.
        logEvent(origin, name, measurement.getExecutor().now(), params);
    }

    public void logEvent(String origin, String name, long time, Bundle params) {
        logEventInternal(origin, name, time, params, true, true, false, null);
    }

    /** Notes the event's time unless collection is off. */
    public void logEventInternal(String origin, String name, long time, Bundle params, boolean fromApp, boolean checkRules, boolean fromInternal, String appId) {
        if (!measurement.isEnabled()) {
            measurement.getLogger().verbose().log("Event not logged, measurement disabled", name);
            return;
        }
        // Without force, an event never moves the timestamp back.
        updateTimestamp(time, false);
    }

    public void setUserPropertyInternal(String origin, String name, Object value, long time) {
    }

    public void resetData(long time, boolean clearInstanceId) {
        if (clearInstanceId) {
            measurement.getAppInfo().setAppInstanceId(null);
        }
        // Set directly, so a reset may move the timestamp backwards, unlike updateTimestamp
        // without force.
        lastTimestamp = time;
    }
}
