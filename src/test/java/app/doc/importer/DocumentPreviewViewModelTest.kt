package app.doc.importer

import android.content.Intent
import android.graphics.Color
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentPreviewViewModelTest {

    @Test
    fun deletingInTheViewerRemovesThePage() {
        startProviders()
        val doc = storedDoc(Color.RED, Color.GREEN)
        val page = doc.imgList[1]
        val vm = DocumentPreviewViewModel(RuntimeEnvironment.getApplication())
        var selected = -1
        vm.uiEvents.selectEvent.observeForever { selected = it }
        vm.loadFromIntent(Intent().putExtra("extra_doc_item", doc).putExtra("extra_selected_photo", page))
        assertEquals(1, selected)
        // The pager reports the page it moved to.
        vm.pageChangeCallback.onPageSelected(selected)
        idleUntil { vm.currentPhotoPath.get() == page }

        vm.deleteCurrentPhoto()
        idleUntil { vm.photoItems.size == 1 }
        assertFalse(File(page).exists())
        assertEquals(listOf(doc.imgList[0]), reloaded(doc).imgList)
        assertEquals(0, selected)
    }
}
