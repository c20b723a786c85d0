/*
 * Reads setting values. get looks in the preferences stored by attach and returns a saved value
 * only when it has the same class as the flag's default; otherwise it returns the default. Until
 * attach runs, preferences is null and every flag reads its default.
 */
package app.ads.render;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Current values of the ads settings: an override saved in the "ads_flags" preferences once
 * AdConfigKeys.initialize ran, else the flag's default.
 */
public final class FeatureManager {
    public static final String PREFERENCES = "ads_flags";
    private static final FeatureManager INSTANCE = new FeatureManager();
    private static final DisplayUtil DISPLAY_UTIL = new DisplayUtil();
    /**
     * Volatile so that a get on another thread sees the preferences once attach has set them.
     */
    private volatile SharedPreferences preferences;

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public static DisplayUtil getDisplayUtil() {
        return DISPLAY_UTIL;
    }

    void attach(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigFlag<T> flag) {
        SharedPreferences prefs = preferences;
        if (prefs != null && prefs.contains(flag.name)) {
            Object value = prefs.getAll().get(flag.name);
            // A null default, or a saved value of another type such as a String for an Integer
            // flag, falls back to the default.
            if (value != null && flag.defaultValue != null && flag.defaultValue.getClass().isInstance(value)) {
                return (T) value;
            }
        }
        return flag.defaultValue;
    }

    public <T> T getValue(ConfigFlag<T> flag) {
        return get(flag);
    }
}
