package app.cache.tuning;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;

public final class CachedPreference {
    public final PreferenceSource source;

    /** The key for this preference. */
    public final String key;

    /** Whether we have asked for the preference at least once. */
    public boolean cached;

    /** The actually cached value. If {@code cached} is false, this value will be {@code null}. */
    public String value;

    public CachedPreference(PreferenceSource source, String key, String defaultValue) {
        this.source = source;
        Preconditions.checkNotNull(key);
        this.key = key;
    }

    @WorkerThread
    public final String getValue() {
        // Storage is read only once; a missing key caches null, and later outside writes to this
        // key go unseen.
        if (!cached) {
            cached = true;
            value = source.getPreferences().getString(key, null);
        }
        return value;
    }

    @WorkerThread
    public final void setValue(String value) {
        SharedPreferences.Editor editor = source.getPreferences().edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk later, so a first read still sees this
        // value.
        editor.apply();
        this.value = value;
    }
}
