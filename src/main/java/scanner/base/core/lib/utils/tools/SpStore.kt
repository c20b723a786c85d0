/*
 * Wraps SharedPreferences with one cached SpStore per file name, created lazily under a lock in
 * getInstance. Writes use apply, so reads see a new value at once while the disk write happens
 * later.
 */
package scanner.base.core.lib.utils.tools

import android.content.Context
import android.content.SharedPreferences
import app.ads.util.AppContextHolder

/** One SharedPreferences file per name, shared by every caller of that name. */
class SpStore private constructor(name: String, mode: Int) {
    private val sp: SharedPreferences = AppContextHolder.getContext().getSharedPreferences(name, mode)

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    /**
     * A stored null falls back to def, so the result is never null.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    companion object {
        // A plain HashMap is enough because getInstance is @Synchronized, so two concurrent first
        // calls for a name still create one store.
        private val stores = HashMap<String, SpStore>()

        // mode is used only when the first store for a name is created; later calls with another
        // mode get the cached store.
        @JvmStatic
        @Synchronized
        fun getInstance(name: String, mode: Int = Context.MODE_PRIVATE): SpStore =
            stores.getOrPut(name) { SpStore(name, mode) }
    }
}
