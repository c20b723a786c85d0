package app.database

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun documentIsSavedReadBackMergedAndDeleted() = runBlocking {
        val db = AppDatabase.getInstance()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val first = db.createDocItem(arrayListOf(File(dir, "a.jpeg").apply { writeText("one") }))
        val second = db.createDocItem(arrayListOf(File(dir, "b.jpeg").apply { writeText("two") }))
        assertTrue(db.loadAllDocItems().map { it.id }.containsAll(listOf(first.id, second.id)))

        val merged = db.mergeDocItems(listOf(first, second), true)
        val stored = db.loadAllDocItems()
        assertEquals(listOf("one", "two"), stored.first { it.id == merged.id }.imgList.map { File(it).readText() })
        assertFalse(stored.any { it.id == first.id || it.id == second.id })

        db.deleteDocItem(merged)
        assertFalse(db.loadAllDocItems().any { it.id == merged.id })
    }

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
