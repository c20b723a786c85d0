/*
 * Checks the recognition list screen in three cases: deleting a selected item in batch mode,
 * gaining one more use through the rewarded ad at the daily limit, and the icons shown in select
 * mode. storedOcrItem writes a page file into the item's own folder under FileStore's OCR root, so
 * the test can check that deletion removes the folder. The view model's click handlers are called
 * directly, in the order the screen expects: enter batch mode, select, then act.
 */
package com.evdabex.project.camerascanner.activity

import android.widget.TextView
import app.ads.FileStore
import app.ads.OcrLimitHelper
import app.settings.AppSettings
import app.ui.binding.GalleryBinding
import app.database.AppDatabase
import app.doc.importer.idleUntil
import app.doc.importer.startProviders
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.OcrItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecognitionActivityTest {

    @Test
    fun deletingTheSelectedItemRemovesItsRowAndFolder() {
        startProviders()
        // Each of the two items has its own folder, named by its date; only the second item is
        // deleted.
        val kept = storedOcrItem(1)
        val deleted = storedOcrItem(2)
        val activity = Robolectric.buildActivity(RecognitionActivity::class.java).setup().get()
        idleUntil { activity.viewModel.ocrItems.size == 2 }
        // Waits for both rows to be laid out, not just loaded, before acting on them.
        idleUntil { activity.binding.recyclerView.isShown && activity.binding.recyclerView.childCount == 2 }

        activity.viewModel.clickHandlers.enterBatchClick.onClick(null)
        activity.viewModel.ocrItems.first { it.ocrItem.id == deleted.id }.clickHandler.clickItem.onClick(null)
        // In batch mode, clearClick deletes the selection only after btnDelete is pressed in the
        // dialog it opens.
        activity.viewModel.clickHandlers.clearClick.onClick(null)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnDelete)!!.performClick()
        idleUntil { activity.viewModel.ocrItems.size == 1 }

        val rows = runBlocking { AppDatabase.getInstance().loadAllOcrItems() }.map { it.id }
        assertEquals(listOf(kept.id), rows)
        assertEquals(kept.id, activity.viewModel.ocrItems[0].ocrItem.id)
        // The folder name is the item's date, taken from System.nanoTime() in storedOcrItem, so
        // the two folders differ.
        assertFalse(FileStore.getInstance().getOcrRoot().resolve(deleted.date.toString()).exists())
        assertTrue(FileStore.getInstance().getOcrRoot().resolve(kept.date.toString()).exists())
    }

    @Test
    fun addAtTheLimitShowsTheRewardedAdAndItsRewardGivesOneMoreUse() {
        startProviders()
        // Clears the usage state, then counts ten uses so the title starts at 0 remaining.
        AppSettings.getInstance().ocrLimitInfo = ""
        OcrLimitHelper().getLimitFile()?.delete()
        repeat(10) {
            OcrLimitHelper().countUsage()
            idleUntil { true }
        }
        val activity = Robolectric.buildActivity(RecognitionActivity::class.java).setup().get()
        val title = (activity.binding as GalleryBinding).titleText
        idleUntil { title.text.toString() == activity.getString(R.string.ocr_remaining) + " 0" }

        // At the limit, iconThree shows the rewarded ad. Its reward must raise the remaining count
        // from 0 to 1.
        activity.binding.iconThree.performClick()
        idleUntil { title.text.toString() == activity.getString(R.string.ocr_remaining) + " 1" }
    }

    @Test
    fun theSelectAllStateGoesToTheSelectAllIconAndTheExportIconKeepsItsPicture() {
        startProviders()
        val activity = Robolectric.buildActivity(RecognitionActivity::class.java).setup().get()
        activity.viewModel.clickHandlers.enterBatchClick.onClick(null)
        val selectAll = activity.binding.iconFive
        // Keeps the drawable set by the layout, so the wait can detect a change by reference.
        val fromLayout = selectAll.drawable
        selectAll.performClick()
        idleUntil { selectAll.drawable != null && selectAll.drawable !== fromLayout }
        // After the select-all state changes, the export icon must still be the one created from
        // ph_share.
        assertEquals(R.drawable.ph_share, shadowOf(activity.binding.iconTwo.drawable).createdFromResId)
    }

    private fun storedOcrItem(n: Int): OcrItem = runBlocking {
        val db = AppDatabase.getInstance()
        // Using nanoTime as the date gives each item a different date, which also names its
        // folder.
        val item = db.createOcrItem(System.nanoTime(), "item $n", "", "text $n")
        val image = FileStore.getInstance().getOcrFile(item, "page.jpeg")
        // The item's folder may not exist yet, so it is created before the file is written.
        image.parentFile!!.mkdirs()
        image.writeBytes(byteArrayOf(1, 2, 3))
        // imgPath is set only after the file exists, so the stored row points at a real file.
        item.imgPath = image.absolutePath
        item.id = db.insertOcrItem(item)
        item
    }
}
