/*
 * Drives DocCameraViewModel in batch mode under Robolectric with native graphics. camera builds a
 * real activity, starts the camera into a PreviewView, and loads an intent that carries an
 * existing stored document. Two shots followed by a save must append both photos to that document.
 */
package app.doc.importer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.DocItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocCameraViewModelTest {

    private fun camera(intent: Intent): DocCameraViewModel {
        startProviders()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = DocCameraViewModel(activity.application)
        // The main looper is idled after startCamera so that work it posted has run before the
        // intent is loaded.
        vm.startCamera(activity, PreviewView(activity))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        vm.loadFromIntent(intent)
        return vm
    }

    @Test
    fun aBatchOfTwoIsAppendedToAnExistingDocument() {
        val db = AppDatabase.getInstance()
        val existing = db.createDocItem(System.currentTimeMillis(), "old", arrayListOf("/old/page.jpeg"))
        // The id from insertDocItem is written back so the intent carries the stored row's id.
        existing.id = runBlocking { db.insertDocItem(existing) }
        val vm = camera(Intent().putExtra("extra_doc_item", existing))
        vm.clickHandlers.batchModeClick.onClick(null)
        var next = 0
        vm.events.batchEvent.observeForever { next++ }

        vm.clickHandlers.shootClick.onClick(null)
        idleUntil { vm.photoFiles.size == 1 }
        vm.clickHandlers.shootClick.onClick(null)
        idleUntil { vm.photoFiles.size == 2 }
        // No batch event fires for the shots; only the save click raises one.
        assertEquals(0, next)
        vm.clickHandlers.saveClick.onClick(null)
        idleUntil { next > 0 }

        val stored: DocItem = runBlocking { db.loadAllDocItems() }.first { it.id == existing.id }
        // One old page plus two new ones gives 3, with the old page kept first.
        assertEquals(3, stored.imgList.size)
        assertEquals("/old/page.jpeg", stored.imgList[0])
    }
}
