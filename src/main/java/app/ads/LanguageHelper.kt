/*
 * Converts between language codes of the form "language" or "language_country" and Locale objects.
 * It also saves the system language as the app language when the stored setting is below 1, and
 * applies a chosen LanguageItem through LocaleUtil.
 */
package app.ads

import android.text.TextUtils
import app.scanner.common.support.helper.util.LocaleUtil
import app.settings.AppSettings
import com.evdabex.project.camerascanner.model.LanguageItem
import java.util.Locale

object LanguageHelper {
    fun parseLocale(languageCode: String): Locale {
        // For example, "pt_br" gives Locale("pt", "BR") and "en" gives Locale("en", ""). A code
        // with three parts keeps only its language, because the country is set only when there are
        // exactly two parts.
        val arr = languageCode.split("_").toTypedArray()
        var language = ""
        var country = ""
        if (arr.isNotEmpty()) {
            language = arr[0]
        }
        if (arr.size == 2) {
            country = arr[1].uppercase(Locale.getDefault())
        }
        return Locale(language, country)
    }

    fun getSystemLanguageCode(): String {
        val systemLocale: Locale = LocaleUtil.getSystemLocale()
        var languageCode = systemLocale.language
        val country = systemLocale.country
        if (!TextUtils.isEmpty(country)) {
            // For example, language "en" and country "US" give "en_US", the same form that
            // parseLocale reads back.
            languageCode += "_$country"
        }
        return languageCode
    }

    // Ứng dụng ngôn ngữ hệ thống làm mặc định
    fun saveDefaultLanguageIfNeeded() {
        // Chưa lưu lần nào → lưu ngôn ngữ hệ thống chính thức
        if (AppSettings.getInstance().appLanguage < 1) {
            val originCode: String = getSystemLanguageCode()
            val item: LanguageItem = LanguageItem.getItemByCode(originCode)
            AppSettings.getInstance().appLanguage = item.value
        }
    }

    fun applyLanguage(languageItem: LanguageItem) {
        val locale = parseLocale(languageItem.languageCode)
        LocaleUtil.applyLocale(locale, false)
    }
}
