/*
 * Uses the shared AppDatabase instance under Robolectric to test two things. The first is the
 * translator language cache, which stores and queries rows per key. The second is mergeDocItems
 * with delete: a source that merged fully is removed, while one with a page that failed to copy is
 * kept.
 */
package app.database

import android.graphics.Color
import app.doc.importer.storedDoc
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

        // fr now reads Français while auto keeps Detect, so the second insert replaced the fr row
        // and left the others alone.
        assertEquals(mapOf("fr" to "Français", "auto" to "Detect"),
            db.queryTranslatorLanItems("xx").associate { it.code to it.name })
        assertTrue(db.queryTranslatorLanItems("yy").isEmpty())
    }

    @Test
    fun mergingWithDeleteKeepsASourceWhosePageCouldNotBeCopied() {
        val db = AppDatabase.getInstance()
        val whole = storedDoc(Color.RED)
        val broken = storedDoc(Color.GREEN, Color.BLUE)
        // Removing the second page's file makes copying that page fail during the merge.
        File(broken.imgList[1]).delete()

        val merged = runBlocking { db.mergeDocItems(listOf(whole, broken), true) }

        // The merged item holds the one page of whole plus the surviving page of broken.
        assertEquals(2, merged.imgList.size)
        val ids = runBlocking { db.loadAllDocItems() }.map { it.id }
        assertFalse(whole.id in ids)
        assertTrue(broken.id in ids && File(broken.imgList[0]).exists())
    }
}
