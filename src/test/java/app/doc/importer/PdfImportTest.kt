/*
 * Checks that importing a PDF made from a stored two-page document yields a new stored document
 * with two pages, the second still blue. A red and a blue JPEG page are stored through storedDoc
 * and rendered into a PDF by PdfConverter, with the PDF classes replaced by the shadows named in
 * the config. SettingsViewModel then imports that PDF. The dismiss event serves as the completion
 * signal, and the imported document is found by the name "report".
 */
package app.doc.importer

import android.graphics.Color
import app.ads.PdfConverter
import app.ads.ShadowPdfDocument
import app.ads.ShadowPdfRenderer
import app.database.AppDatabase
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfImportTest {

    @Test
    fun aTwoPagePdfImportsAsATwoPageDocument() {
        // The app's Facebook provider is started before any app code runs, as it would be on a
        // device.
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        val source = storedDoc(Color.RED, Color.BLUE)
        val pdf = File(app.cacheDir, "report.pdf")
        runBlocking { PdfConverter.imagePathsToPdf(source.imgList, pdf) }

        val vm = SettingsViewModel(app)
        var done = 0
        // Each dismiss emission increments done, so the wait below ends on the real signal rather
        // than after a fixed delay.
        vm.events.dismissEvent.observeForever { done++ }
        vm.importPdf(pdf)
        idleUntil { done > 0 }

        // single throws unless exactly one stored document is named "report", so a missing or
        // duplicated import also fails here.
        val doc = runBlocking { AppDatabase.getInstance().loadAllDocItems() }.single { it.name == "report" }
        assertEquals(2, doc.imgList.size)
        val second = ImageUtils.getBitmap(doc.imgList[1])!!
        val pixel = second.getPixel(second.width / 2, second.height / 2)
        // Each channel is rounded to the nearest multiple of 85 to absorb JPEG and rendering loss:
        // a blue of 230 gives (230 + 40) / 85 = 3, times 85 = 255, and a red of 30 gives 70 / 85 =
        // 0.
        assertEquals(listOf(0, 0, 255), listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).map { (it + 40) / 85 * 85 })
    }
}
