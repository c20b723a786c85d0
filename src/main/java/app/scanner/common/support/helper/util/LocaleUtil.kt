package app.scanner.common.support.helper.util

import android.content.res.Configuration
import android.content.res.Resources
import app.ads.util.AppContextHolder
import java.util.Locale

/** The system's locale, and the app's resources switched to a locale. */
object LocaleUtil {
    @JvmStatic
    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    /** Resources of the app answer in locale from now on; with setDefault it is also the JVM default. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLocale(locale: Locale, setDefault: Boolean) {
        if (setDefault) {
            Locale.setDefault(locale)
        }
        val resources = AppContextHolder.getContext().resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
