/*
 * Exercises the saved-documents list. Two documents are created directly in the database, and the
 * screen must list them, switch between list and grid, open one, merge both while deleting the
 * originals, and delete the merged result with its files. A second test posts DocItemEventMessage
 * on the EventBus, first with type 3 and then type 2, and checks that the list and the database
 * follow. The steps depend on their order: select mode, entered with iconThree, stays on after the
 * merge, so the merged row can be selected without entering it again.
 */
package com.evdabex.project.camerascanner.activity

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.database.AppDatabase
import app.doc.importer.idleUntil
import app.doc.importer.startProviders
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.DocItemEventMessage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * Clicks the view with the given id in the latest dialog. If that dialog is not an AlertDialog
     * holding the view, the cast or the !! throws.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(button)!!.performClick()
    }

    @Test
    fun theListShowsSavedDocumentsOpensThemAndMergesAndDeletesTheSelected() {
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getInstance()
        // Each document gets one page file whose text is its own name. The merge can then be
        // checked by reading the pages back in order.
        val saved = listOf("one", "two").map { text ->
            runBlocking { db.createDocItem(arrayListOf(File(app.cacheDir, "$text.jpeg").apply { writeText(text) })) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.viewModel
        // Waits until the adapter matches the view model and at least two documents are listed.
        // The list may hold other documents too, so the rows are picked by id below.
        idleUntil { main.binding.recyclerView.adapter!!.itemCount == list.docItems.size && list.docItems.size >= 2 }
        val rows = list.docItems.filter { row -> saved.any { it.id == row.docItem.id } }
        assertEquals(2, rows.size)

        // List and grid.
        val grid = main.binding.recyclerView.layoutManager is GridLayoutManager
        // iconSeven toggles the layout manager. The check compares against the starting state, so
        // it holds whichever layout the screen began with.
        main.binding.iconSeven.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!grid, main.binding.recyclerView.layoutManager is GridLayoutManager)

        // A tap opens the document's pages.
        rows[0].itemActions.openListener.onClick(null)
        // Reading nextStartedActivity removes the intent from the activity's queue.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(FileActivity::class.java.name, open.component!!.className)

        // Select both, merge, and answer "delete originals".
        main.binding.iconThree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list must stay visible once select mode is on.
        assertEquals(View.VISIBLE, main.binding.recyclerView.visibility)
        // The select listener is called directly on each row's itemActions, without touching the
        // row views.
        rows.forEach { it.itemActions.selectListener.onClick(null) }
        main.binding.iconEight.performClick()
        answer(R.id.textDelete)
        // Compares the row objects themselves; the merged document is expected as the last row.
        idleUntil { rows.none { it in list.docItems } }
        val merged = list.docItems.last()
        assertEquals(listOf("one", "two"), merged.docItem.imgList.map { File(it).readText() })

        // Still in select mode: select the merged document and delete it after the confirmation.
        merged.itemActions.selectListener.onClick(null)
        main.binding.iconFive.performClick()
        answer(R.id.btnDelete)
        idleUntil { merged !in list.docItems }
        val stored = runBlocking { db.loadAllDocItems() }
        assertFalse(stored.any { it.id == merged.docItem.id || saved.any { s -> s.id == it.id } })
        // Deleting the merged document must also remove its page files from disk.
        assertFalse(merged.docItem.imgList.any { File(it).exists() })
    }

    @Test
    fun documentsChangedOnOtherScreensUpdateTheList() {
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The document is created after the screen is set up, so only the event can bring it into
        // the list.
        val doc = runBlocking {
            AppDatabase.getInstance().createDocItem(arrayListOf(File(app.cacheDir, "p.jpeg").apply { writeText("p") }))
        }
        // 3: a document added or changed elsewhere is listed; 2: one emptied on its pages screen goes.
        EventBus.getDefault().post(DocItemEventMessage(3, doc))
        idleUntil { main.viewModel.docItems.any { it.docItem.date == doc.date } }
        EventBus.getDefault().post(DocItemEventMessage(2, doc))
        idleUntil { main.viewModel.docItems.none { it.docItem.date == doc.date } }
        // The database removal may finish after the row leaves the list, so it has its own wait.
        idleUntil { runBlocking { AppDatabase.getInstance().loadAllDocItems() }.none { it.id == doc.id } }
    }
}
