package app.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun languageCacheReturnsWhatWasStoredForALanguage() {
        val db = AppDatabase.getInstance()
        db.insertTranslatorLanItems(arrayListOf(db.createTranslatorLanItem("fr", "French", "xx"),
            db.createTranslatorLanItem("auto", "Detect", "xx")))
        // Storing a list again replaces its rows.
        db.insertTranslatorLanItems(arrayListOf(db.createTranslatorLanItem("fr", "Français", "xx")))

        assertEquals(mapOf("fr" to "Français", "auto" to "Detect"),
            db.queryTranslatorLanItems("xx").associate { it.code to it.name })
        assertTrue(db.queryTranslatorLanItems("yy").isEmpty())
    }
}
