/*
 * Keeps the app's user settings in one SpStore named "sp_settings", which is opened by the single
 * instance that getInstance creates lazily. Each property reads its own key, falls back to a fixed
 * default while the key is unset, and writes straight back on assignment, so values persist across
 * launches without being cached here. isNewUser and canShowListStyleGuide are one-shot checks: the
 * first call returns true and flips the stored flag, so every later call returns false.
 */
package app.settings

import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import scanner.base.core.lib.utils.tools.SpStore

class AppSettings private constructor() {
    private val spSettings = SpStore.getInstance("sp_settings", 0)

    var appLanguage: Int
        get() = spSettings.getInt("app_language", 0)
        set(value) {
            spSettings.putInt("app_language", value)
        }

    /**
     * The default name is built from a string resource on each read while the key is unset. It
     * pairs with the "auto" default of translatorInputLanCode, so callers must set the name and
     * the code together to keep them matching.
     */
    var translatorInputLanName: String
        get() = spSettings.getString("translator_input_lan_name", BaseApp.instance.getString(R.string.auto_detect))
        set(value) {
            spSettings.putString("translator_input_lan_name", value)
        }
    var translatorInputLanCode: String
        get() = spSettings.getString("translator_input_lan_code", "auto")
        set(value) {
            spSettings.putString("translator_input_lan_code", value)
        }
    var translatorResultLanName: String
        get() = spSettings.getString("translator_result_lan_name", BaseApp.instance.getString(R.string.english))
        set(value) {
            spSettings.putString("translator_result_lan_name", value)
        }
    var translatorResultLanCode: String
        get() = spSettings.getString("translator_result_lan_code", "en")
        set(value) {
            spSettings.putString("translator_result_lan_code", value)
        }

    // Returns true only until the first call has cleared the flag
    fun isNewUser(): Boolean {
        return spSettings.getBoolean("new_user_go_home", true) .also {
            if (it) {
                spSettings.putBoolean("new_user_go_home", false)
            }
        }
    }

    var isHomeListStyle: Boolean
        get() = spSettings.getBoolean("home_list_style", true)
        set(value) {
            spSettings.putBoolean("home_list_style", value)
        }
    var isGuideCameraShown: Boolean
        get() = spSettings.getBoolean("guide_camera_shown", false)
        set(value) {
            spSettings.putBoolean("guide_camera_shown", value)
        }

    fun isGridLayout(): Boolean = isHomeListStyle

    fun setCameraGuideShown(shown: Boolean) {
        isGuideCameraShown = shown
    }

    // Like isNewUser: true once, until the list-style guide has been asked for
    fun canShowListStyleGuide(): Boolean {
        // The stored flag means "already shown", so it is negated: an unset flag (false) yields
        // true and stores true, and every later call yields false.
        return spSettings.getBoolean("guide_list_style_shown", false).not().also {
            if (it) {
                spSettings.putBoolean("guide_list_style_shown", true)
            }
        }
    }

    var cameraToAdjust: Boolean
        get() = spSettings.getBoolean("camera_to_adjust", true)
        set(value) {
            spSettings.putBoolean("camera_to_adjust", value)
        }
    var isAlbumToAdjust: Boolean
        get() = spSettings.getBoolean("album_to_adjust", true)
        set(value) {
            spSettings.putBoolean("album_to_adjust", value)
        }

    /**
     * Defaults to 100 when never set; the setter stores any Int without checking its range.
     */
    var sharedPdfQuality: Int
        get() = spSettings.getInt("shared_pdf_quality", 100)
        set(value) {
            spSettings.putInt("shared_pdf_quality", value)
        }

    /**
     * Stored as an opaque string that defaults to empty; this class never parses it.
     */
    var ocrLimitInfo: String
        get() = spSettings.getString("ocr_limit_info", "")
        set(value) {
            spSettings.putString("ocr_limit_info", value)
        }

    companion object {
        /**
         * SYNCHRONIZED means concurrent first calls to getInstance build only one AppSettings.
         * Together with the private constructor, this is the only way to get an instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSettings() }

        fun getInstance(): AppSettings {
            return instanceLazy.value
        }
    }
}
