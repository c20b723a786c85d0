/*
 * Walks the scanning screens in order. A camera shot passes through the adjust screen into the
 * pages screen, the pages screen shows the document and reports back when left, and the page
 * viewer deletes a page. A last test checks that DragCallback starts no drag when only asked for
 * flags. Intents are taken from the application's started-activity queue with next() and handed to
 * the next screen's builder, so each step runs on what the previous screen actually sent.
 * Documents are built with storedDoc and read back with reloaded to compare the saved page list.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.doc.importer.idleUntil
import app.doc.importer.reloaded
import app.doc.importer.startProviders
import app.doc.importer.storedDoc
import app.settings.AppSettings
import app.ui.gallery.list.DragCallback
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.DocItemEventMessage
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanScreensTest {

    /**
     * Reading the queue removes the intent, so each call returns the next start, or null if there
     * is none.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun aShotGoesThroughAdjustIntoThePagesScreen() {
        startProviders()
        // With this setting on, the shot must go to AdjustActivity before the pages screen.
        AppSettings.getInstance().cameraToAdjust = true
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.imageCapture.performClick()
        var adjustIntent: Intent? = null
        // The intent is assigned inside the condition because next() removes it from the queue; a
        // second call would lose it.
        idleUntil { adjustIntent = next(); adjustIntent != null }
        assertEquals(AdjustActivity::class.java.name, adjustIntent!!.component!!.className)
        // The camera screen finishes once it has handed the page on.
        assertTrue(camera.isFinishing)
        val doc = adjustIntent!!.getParcelableExtra<DocItem>("extra_doc_item")!!
        val page = File(doc.imgList.single())
        // The page's bytes before adjustment, kept to show later that the file was rewritten.
        val shot = page.readBytes()

        val adjust = Robolectric.buildActivity(AdjustActivity::class.java, adjustIntent).setup().get()
        // Waits until the crop view has an image before a filter is applied.
        idleUntil { adjust.binding.cropImageView.getCroppedImage() != null }
        // Picks the filter whose type is 4. The reset handler on rightIcon then ends adjustment
        // and starts the pages screen.
        adjust.viewModel.onFilterItemClick(adjust.viewModel.filterItems.first { it.filterItemModel.type == 4 })
        adjust.viewModel.clickHandlers.resetClickListener.onClick(adjust.binding.rightIcon)
        var fileIntent: Intent? = null
        idleUntil { fileIntent = next(); fileIntent != null }
        assertEquals(FileActivity::class.java.name, fileIntent!!.component!!.className)
        // The path is the same but the bytes differ, so the adjusted image replaced the page
        // file's content.
        assertFalse(shot.contentEquals(page.readBytes()))

        val pages = Robolectric.buildActivity(FileActivity::class.java, fileIntent).setup().get()
        assertEquals(1, pages.binding.recyclerView.adapter!!.itemCount)
    }

    /**
     * An EventBus subscriber that records every DocItemEventMessage it receives. It is registered
     * only for the duration of one test.
     */
    class Received {
        val messages = ArrayList<DocItemEventMessage>()
        @Subscribe
        fun on(message: DocItemEventMessage) { messages.add(message) }
    }

    @Test
    fun thePagesScreenShowsTheNumberedGridAndBackTellsTheList() {
        startProviders()
        // A stored document with three single-colour pages.
        val doc = storedDoc(Color.RED, Color.GREEN, Color.BLUE)
        val received = Received()
        EventBus.getDefault().register(received)
        try {
            val pages = Robolectric.buildActivity(FileActivity::class.java,
                Intent().putExtra("extra_doc_item", doc)).setup().get()
            val grid = pages.binding.recyclerView
            // The grid needs a size before it has rows to show or drag.
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            assertEquals(3, grid.adapter!!.itemCount)
            // A long press starts a drag, which sets loadingFlag: the grid stays to drag in.
            pages.viewModel.loadingFlag.set(true)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(grid.isShown)

            pages.onBackPressed()
            assertTrue(pages.isFinishing)
            // Leaving must post exactly one message, of type 3, the type MainActivityTest uses for
            // a document added or changed elsewhere.
            assertEquals(3, received.messages.single().type)
            // The stored page order is unchanged, since nothing was moved.
            assertEquals(doc.imgList, reloaded(doc).imgList)
        } finally {
            EventBus.getDefault().unregister(received)
        }
    }

    @Test
    fun theViewerShowsTheTappedPageAndDeletesIt() {
        startProviders()
        val doc = storedDoc(Color.RED, Color.GREEN)
        val viewer = Robolectric.buildActivity(PhotosActivity::class.java, Intent()
            .putExtra("extra_doc_item", doc).putExtra("extra_selected_photo", doc.imgList[1])).setup().get()
        // selectEvent must hold the index of extra_selected_photo in imgList, which is 1 here.
        assertEquals(1, viewer.viewModel.uiEvents.selectEvent.value)
        assertEquals(2, viewer.binding.recyclerView.adapter!!.itemCount)
        // Robolectric lays the pager out with no width, which puts it back on page 0: the page is
        // shown again as a swipe would.
        viewer.binding.pager.setCurrentItem(1, false)
        idleUntil { viewer.viewModel.currentPhotoPath.get() == doc.imgList[1] }

        // Deleting must remove the current page from the pager and from the stored document.
        viewer.viewModel.deleteCurrentPhoto()
        idleUntil { viewer.binding.pager.adapter!!.itemCount == 1 }
        assertEquals(listOf(doc.imgList[0]), reloaded(doc).imgList)

        viewer.onBackPressed()
        // Back from the viewer explicitly starts the pages screen as well as finishing.
        assertEquals(FileActivity::class.java.name, next()!!.component!!.className)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun askingForMovementFlagsStartsNoDrag() {
        val app = RuntimeEnvironment.getApplication()
        // Counts onDragStarted calls; every other listener method does nothing.
        var started = 0
        val callback = DragCallback(object : DragCallback.DragListener {
            override fun setBottomZoneActive(active: Boolean) {}
            override fun onDragStarted() { started++ }
            override fun onDragFinished() {}
            override fun onFirstMove() {}
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {}
            override fun onItemDropped(position: Int) {}
        })
        // ItemTouchHelper asks for the flags on every move while it looks for a swipe.
        callback.getMovementFlags(RecyclerView(app), object : RecyclerView.ViewHolder(View(app)) {})
        assertEquals(0, started)
    }
}
