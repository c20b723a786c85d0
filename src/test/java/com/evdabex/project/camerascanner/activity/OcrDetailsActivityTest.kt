/*
 * Runs text recognition on a rendered image through the OCR details screen and checks the daily
 * usage limit. Each test draws black text on a white image, stores an OcrItem that points at it,
 * and opens OcrDetailsActivity with that item as an extra. The screen either fills
 * viewModel.resultText and saves it to the database, or shows a refusal toast once ten uses have
 * been counted. The @Before step clears the limit state so counts from one test do not carry into
 * the next.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Looper
import app.ads.OcrLimitHelper
import app.database.AppDatabase
import app.settings.AppSettings
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.OcrItem
import com.facebook.internal.FacebookInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

// Recognition on the details screen, under the daily limit (OCR stand-in with tesseract behind it).
@RunWith(RobolectricTestRunner::class)
class OcrDetailsActivityTest {
    /**
     * Each test gets a new folder, so newFile("page.png") never finds the file already there.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun startClean() {
        // On a device the Facebook SDK starts from its provider before the app; Robolectric creates no providers.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The limit state is kept both in the settings and in a file. Both are reset here; the
        // file is deleted only if getLimitFile returns one.
        AppSettings.getInstance().ocrLimitInfo = ""
        OcrLimitHelper().getLimitFile()?.delete()
    }

    @Test
    fun printedWordsAreRecognisedIntoTheItemAndSaved() {
        val item = savedItem(page("HELLO WORLD"))
        val activity = Robolectric.buildActivity(OcrDetailsActivity::class.java, intentFor(item)).setup().get()

        waitUntil { activity.viewModel.resultText.get().orEmpty().isNotEmpty() }
        // The comparison is exact, including the two trailing newlines.
        assertEquals("HELLO WORLD\n\n", activity.viewModel.resultText.get())
        val saved = runBlocking { AppDatabase.getInstance().loadAllOcrItems() }.first { it.id == item.id }
        assertEquals("HELLO WORLD\n\n", saved.resultText)
    }

    @Test
    fun theEleventhRecognitionOfTheDayIsRefused() {
        // Ten counted uses reach the limit, so opening the screen is the eleventh use and must be
        // refused. Idling after each count lets work posted by countUsage finish.
        repeat(10) {
            OcrLimitHelper().countUsage()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val item = savedItem(page("HELLO WORLD"))
        val activity = Robolectric.buildActivity(OcrDetailsActivity::class.java, intentFor(item)).setup().get()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.ocr_limit_reached), ShadowToast.getTextOfLatestToast())
        // A refused recognition leaves resultText as an empty string, not null.
        assertEquals("", activity.viewModel.resultText.get())
    }

    private fun page(text: String): File {
        // Headless mode lets BufferedImage and font rendering run without a display.
        System.setProperty("java.awt.headless", "true")
        // Large, anti-aliased 48 pt sans-serif text is drawn on a plain 900 by 200 white canvas,
        // with margins on every side.
        val image = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 900, 200)
        g.color = Color.BLACK
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
        g.drawString(text, 60, 110)
        g.dispose()
        val png = folder.newFile("page.png")
        ImageIO.write(image, "png", png)
        return png
    }

    private fun savedItem(image: File): OcrItem = runBlocking {
        // The item is created with the current time, the title "page", the image path and an empty
        // result. Its id is then set from the insert, so the later lookup by id finds the saved
        // row.
        val item = AppDatabase.getInstance().createOcrItem(System.currentTimeMillis(), "page", image.path, "")
        item.id = AppDatabase.getInstance().insertOcrItem(item)
        item
    }

    private fun intentFor(item: OcrItem) =
        Intent(RuntimeEnvironment.getApplication(), OcrDetailsActivity::class.java).putExtra("extra_ocr_item", item)

    /**
     * Recognition finishes asynchronously, so this polls for up to 60 seconds, draining the main
     * looper and sleeping 20 ms between checks. On timeout it returns without failing, and the
     * assertion that follows reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
