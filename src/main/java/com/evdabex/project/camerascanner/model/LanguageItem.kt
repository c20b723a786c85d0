/*
 * Lists the supported UI languages. Each entry has an integer value used for storage, a locale
 * code, and a display name taken from string resources. getItmByValue turns a stored integer back
 * into an entry, and getItemByCode maps a locale string to an entry; both return EN for unknown
 * input. The all list gives the order in which languages are shown.
 */
package com.evdabex.project.camerascanner.model

import android.content.Context
import com.evdabex.project.camerascanner.R

enum class LanguageItem(val value: Int) {
    EN(1),
    ZH_CN(2),
    ZH_TW(3),
    DE(4),
    FR(5),
    HI(6),
    VI(7),
    AR(8),
    TH(9),
    RU(10),
    UZ(11);

    /**
     * Only the two Chinese entries carry an underscore region suffix; every other entry is a bare
     * two-letter code.
     */
    val languageCode: String get() = when (this) {
        EN -> "en"
        ZH_TW -> "zh_TW"
        ZH_CN -> "zh_CN"
        DE -> "de"
        FR -> "fr"
        HI -> "hi"
        VI -> "vi"
        AR -> "ar"
        TH -> "th"
        RU -> "ru"
        UZ -> "uz"
    }

    fun getName(context: Context): String = when (this) {
        EN -> context.getString(R.string.lan_en)
        ZH_CN -> context.getString(R.string.lan_zh_cn)
        ZH_TW -> context.getString(R.string.lan_zh_tw)
        DE -> context.getString(R.string.lan_de)
        FR -> context.getString(R.string.lan_fr)
        HI -> context.getString(R.string.lan_hi)
        VI -> context.getString(R.string.lan_vi)
        AR -> context.getString(R.string.lan_ar)
        TH -> context.getString(R.string.lan_th)
        RU -> context.getString(R.string.lan_ru)
        UZ -> context.getString(R.string.lan_uz)
    }

    companion object {
        /**
         * Example: 4 gives DE, while 0 or 12 gives EN, so an unknown stored value never fails.
         */
        fun getItmByValue(value: Int): LanguageItem = when (value) {
            EN.value -> EN
            ZH_CN.value -> ZH_CN
            ZH_TW.value -> ZH_TW
            DE.value -> DE
            FR.value -> FR
            HI.value -> HI
            VI.value -> VI
            AR.value -> AR
            TH.value -> TH
            RU.value -> RU
            UZ.value -> UZ
            else -> EN
        }

        /**
         * The checks run in order, so zh_TW and zh_HK (in any case) must be tested before the
         * plain zh prefix. For example, zh_HK gives ZH_TW, while zh-TW with a hyphen gives ZH_CN,
         * and ja gives EN.
         */
        fun getItemByCode(languageCode: String): LanguageItem = when {
            languageCode.startsWith("en") -> EN
            languageCode.equals("zh_TW", ignoreCase = true) || languageCode.equals("zh_HK", ignoreCase = true) -> ZH_TW
            languageCode.startsWith("zh") -> ZH_CN
            languageCode.startsWith("de") -> DE
            languageCode.startsWith("fr") -> FR
            languageCode.startsWith("hi") -> HI
            languageCode.startsWith("vi") -> VI
            languageCode.startsWith("ar") -> AR
            languageCode.startsWith("th") -> TH
            languageCode.startsWith("ru") -> RU
            languageCode.startsWith("uz") -> UZ
            else -> EN
        }

        /**
         * Builds a new list on every access, so callers can change it freely. Its order follows
         * display preference, not the value numbers.
         */
        val all: ArrayList<LanguageItem>
            get() = ArrayList<LanguageItem>().apply {
                add(EN)
                add(FR)
                add(DE)
                add(VI)
                add(UZ)
                add(RU)
                add(HI)
                add(TH)
                add(AR)
                add(ZH_CN)
                add(ZH_TW)
            }
    }
}
