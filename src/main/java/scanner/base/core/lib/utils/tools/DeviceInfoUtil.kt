/*
 * Returns the device's Android id, read through the application context in AppContextHolder.
 */
package scanner.base.core.lib.utils.tools

import android.provider.Settings
import app.ads.util.AppContextHolder

/** The device's Android id. */
object DeviceInfoUtil {
    /**
     * A null from Settings is replaced by "".
     */
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(AppContextHolder.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
