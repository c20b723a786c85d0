package app.doc.importer

import android.content.Intent
import android.graphics.Color
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustViewModelTest {

    @Test
    fun aFilterAppliedAndSavedChangesThePageFile() {
        startProviders()
        val doc = storedDoc(Color.rgb(200, 60, 40))
        val page = File(doc.imgList[0])
        val before = page.readBytes()
        val vm = AdjustViewModel(RuntimeEnvironment.getApplication())
        var done = 0
        vm.events.finishEvent.observeForever { done++ }
        vm.handleIntent(Intent().putExtra("extra_doc_item", doc))
        assertEquals(7, vm.filterItems.size)

        // The black-and-white filter (type 4), as the crop view shows and returns it.
        vm.onFilterItemClick(vm.filterItems.first { it.filterItemModel.type == 4 })
        assertEquals(4, vm.selectedFilterType.get())
        val shown = runBlocking {
            BindingAdapterManagers.getFilterBitmap(ImageUtils.getBitmap(page.path), vm.selectedFilterType.get())
        }
        vm.saveFilteredImage(shown!!)
        idleUntil { done > 0 }

        assertFalse(before.contentEquals(page.readBytes()))
        val pixel = ImageUtils.getBitmap(page.path)!!.getPixel(20, 30)
        assertEquals(Color.red(pixel).toDouble(), Color.green(pixel).toDouble(), 8.0)
        assertEquals(listOf(page.path), reloaded(doc).imgList)
    }
}
