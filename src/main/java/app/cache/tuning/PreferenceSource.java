/*
 * Gives access to a SharedPreferences instance. SharedLock implements it with its stored-state
 * file.
 */
package app.cache.tuning;

import android.content.SharedPreferences;

public interface PreferenceSource {
    SharedPreferences getPreferences();
}
