/*
 * Opens a stored three-page document in FilesPageViewModel before each test and checks that
 * reordering, deleting, renaming and sharing as a PDF reach storage. Saves finish asynchronously,
 * so each test polls with idleUntil on the reloaded row or on the file state before it asserts.
 */
package app.doc.importer

import android.content.Intent
import android.graphics.Color
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.ads.FileStore
import app.ads.ShadowPdfDocument
import org.junit.Before
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilesPageViewModelTest {

    private lateinit var vm: FilesPageViewModel
    private lateinit var doc: com.evdabex.project.camerascanner.model.DocItem

    @Before
    fun open() {
        startProviders()
        doc = storedDoc(Color.RED, Color.GREEN, Color.BLUE)
        vm = FilesPageViewModel(RuntimeEnvironment.getApplication())
        vm.loadDocFromIntent(Intent().putExtra("extra_doc_item", doc))
    }

    @Test
    fun reorderThenReopenKeepsTheOrder() {
        val pages = ArrayList(doc.imgList)
        // Moving index 0 to 2 turns [p0, p1, p2] into [p1, p2, p0].
        vm.moveItem(0, 2)
        vm.saveDocument()
        idleUntil { reloaded(doc).imgList == listOf(pages[1], pages[2], pages[0]) }

        val again = FilesPageViewModel(RuntimeEnvironment.getApplication())
        // A second view model opened from the reloaded row must show the saved order.
        again.loadDocFromIntent(Intent().putExtra("extra_doc_item", reloaded(doc)))
        assertEquals(listOf(pages[1], pages[2], pages[0]), again.items.map { it.path.get() })
    }

    @Test
    fun deleteByDragRemovesTheFileAndTheRow() {
        val page = doc.imgList[1]
        // deletePhoto works on selectedIndex, so 1 picks the middle page.
        vm.selectedIndex.set(1)
        vm.deletePhoto()
        idleUntil { !File(page).exists() }
        assertEquals(2, vm.items.size)
        assertFalse(reloaded(doc).imgList.contains(page))
    }

    @Test
    fun renamePersists() {
        vm.renameDocument("Invoice")
        idleUntil { reloaded(doc).name == "Invoice" }
        assertEquals("Invoice", vm.docName.get())
    }

    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun shareMakesAPdfWithOnePagePerDocumentPage() {
        var shared: Intent? = null
        vm.liveEvents.shareIntentEvent.observeForever { shared = it }
        vm.shareDocument()
        idleUntil { shared != null }

        // The PDF is read as ISO-8859-1 so that every byte maps to one char for the regex.
        val pdf = FileStore.getInstance().getDocFile(doc).readText(Charsets.ISO_8859_1)
        // The space and slash after Page keep "/Type /Pages" from matching, so only page objects
        // are counted.
        assertEquals(3, Regex("/Type /Page /").findAll(pdf).count())
    }
}
