/*
 * Reads the app's package name and version name from the application context held by
 * AppContextHolder.
 */
package scanner.base.core.lib.utils.tools

import app.ads.util.AppContextHolder

/** The app's package name and version name. */
object AppInfoUtil {
    @JvmStatic
    fun getPackageName(): String = AppContextHolder.getContext().packageName

    @JvmStatic
    fun getAppVersion(): String = try {
        val context = AppContextHolder.getContext()
        // A missing version name or any failed lookup yields "" instead of null or an exception.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
