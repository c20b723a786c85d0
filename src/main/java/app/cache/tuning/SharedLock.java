/*
 * Backs each stored setting with one key in the preferences file app_measurement_state. LongValue
 * and BooleanValue are inner classes bound to that outer file. They read with their default when
 * the key is absent and write through apply. Neither class caches anything, so every get goes back
 * to SharedPreferences. isHeld reports whether the caller runs on the main looper's thread.
 */
package app.cache.tuning;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

/** The measurement's stored state (a SharedPreferences file), one typed value per key. */
public final class SharedLock implements PreferenceSource {
    private final SharedPreferences preferences;
    public final LongValue lastEngagementTime = new LongValue("last_engagement_time", 0L);
    /**
     * The default is 1,800,000 ms (30 minutes). MeasurementHost.update starts a new session once
     * the ms since the last activity reach this value.
     */
    public final LongValue sessionTimeout = new LongValue("session_timeout", 1800000L);
    public final LongValue deferredDeepLinkRetryCount = new LongValue("deferred_deep_link_retry_count", 0L);
    public final BooleanValue timer = new BooleanValue("engagement_timer_enabled", true);
    public final BooleanValue backgrounded = new BooleanValue("app_backgrounded", false);
    public final BooleanValue deferredDeepLinkRetrieved = new BooleanValue("deferred_deep_link_retrieved", false);

    public SharedLock(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's own uid.
        this.preferences = context.getSharedPreferences("app_measurement_state", Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** True on the main thread, where stored flags are read from cache and never refreshed. */
    public static boolean isHeld() {
        Looper main = Looper.getMainLooper();
        // The null check makes this return false, rather than throw, when no main looper is
        // available.
        return main != null && main.getThread() == Thread.currentThread();
    }

    public final class LongValue {
        private final String key;
        private final long defaultValue;

        LongValue(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return preferences.getLong(key, defaultValue);
        }

        public void set(long value) {
            // apply returns before the data reaches disk, but a get right after still sees the new
            // value, because SharedPreferences updates its in-memory map first.
            preferences.edit().putLong(key, value).apply();
        }
    }

    public final class BooleanValue {
        private final String key;
        private final boolean defaultValue;

        BooleanValue(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * Returns defaultValue until a value is first written, so timer reads true and the other
         * two flags read false on a fresh install.
         */
        public boolean getValue() {
            return preferences.getBoolean(key, defaultValue);
        }

        public void setValue(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }

        /**
         * set and setEnabled both forward to setValue, so all three write the same key.
         */
        public void set(boolean value) {
            setValue(value);
        }

        public void setEnabled(boolean value) {
            setValue(value);
        }
    }
}
