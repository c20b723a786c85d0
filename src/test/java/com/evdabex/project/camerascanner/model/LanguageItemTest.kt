package com.evdabex.project.camerascanner.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageItemTest {

    // The system language code ("de_DE", "zh_HK" ...) picks the default UI language at first start.
    @Test
    fun systemLanguageCodePicksTheUiLanguage() {
        assertEquals(LanguageItem.DE, LanguageItem.getItemByCode("de_DE"))
        assertEquals(LanguageItem.ZH_TW, LanguageItem.getItemByCode("zh_HK"))
        assertEquals(LanguageItem.ZH_CN, LanguageItem.getItemByCode("zh_CN"))
        assertEquals(LanguageItem.EN, LanguageItem.getItemByCode("xx_XX"))
    }
}
