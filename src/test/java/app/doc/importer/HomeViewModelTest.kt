package app.doc.importer

import app.database.AppDatabase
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
class HomeViewModelTest {

    @Test
    fun theListShowsSavedDocumentsThenMergesAndDeletesThem() {
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getInstance()
        val saved = listOf("one", "two").map { text ->
            runBlocking { db.createDocItem(arrayListOf(File(app.cacheDir, "$text.jpeg").apply { writeText(text) })) }
        }
        val list = HomeViewModel(app)
        idleUntil { list.docItems.map { it.docItem.id }.containsAll(saved.map { it.id }) }
        val rows = list.docItems.filter { row -> saved.any { it.id == row.docItem.id } }

        // Select mode, both rows ticked, merge, and the keep/delete prompt answered "delete".
        list.clickHandlers.tickClick.onClick(null)
        rows.forEach { it.itemActions.deleteListener.onClick(null) }
        list.clickHandlers.mergeClick.onClick(null)
        assertEquals(rows, list.events.mergeEvent.value)
        list.deleteSelectedDocs(true)
        idleUntil { rows.none { it in list.docItems } }
        val merged = list.docItems.last().docItem
        assertEquals(listOf("one", "two"), merged.imgList.map { File(it).readText() })

        // The merged document selected and deleted: gone from the list and the database.
        list.resetSelection()
        list.enterSelectMode()
        list.docItems.last().itemActions.deleteListener.onClick(null)
        list.clickHandlers.deleteClick.onClick(null)
        assertEquals(1, list.events.deleteEvent.value!!.size)
        list.exportSelected()
        idleUntil { list.docItems.none { it.docItem.id == merged.id } }
        val stored = runBlocking { db.loadAllDocItems() }
        assertFalse(stored.any { it.id == merged.id || saved.any { s -> s.id == it.id } })
        assertTrue(list.docItems.none { it.selected.get() == true })
    }
}
