/*
 * Runs the translate screen and the language picker against a local HTTP page server that is
 * started once for the whole class. The server's address goes into the translate.baseUrl system
 * property before any test runs. Afterwards the earlier value is restored, or the property is
 * cleared if there was none. Each test sets English as the app language and starts the Facebook
 * init provider, then drives the screen's view model and polls with waitUntil because results
 * arrive asynchronously.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Looper
import app.settings.AppSettings
import app.ui.binding.DocumentPreviewBinding
import com.evdabex.project.camerascanner.model.LanguageItem
import com.facebook.internal.FacebookInitProvider
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tools.TranslatePageServer

// Translate and language screens against the local page server (apertium behind it, eng-spa pair).
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    companion object {
        /**
         * Shared by all tests in the class; started in startPage and stopped in stopPage.
         */
        private lateinit var server: HttpServer
        /**
         * Holds any translate.baseUrl value set before the class ran, so stopPage can put it back;
         * null means none was set.
         */
        private var runPage: String? = null

        @BeforeClass
        @JvmStatic
        fun startPage() {
            // Port 0 lets the system pick a free port, which is read back from server.address.
            server = TranslatePageServer.start(0)
            runPage = System.getProperty("translate.baseUrl")
            // Points requests at the "/m" path on the loopback address and the chosen port.
            System.setProperty("translate.baseUrl", "http://127.0.0.1:" + server.address.port + "/m")
        }

        @AfterClass
        @JvmStatic
        fun stopPage() {
            // stop(0) returns without waiting for open exchanges to finish.
            server.stop(0)
            runPage?.let { System.setProperty("translate.baseUrl", it) } ?: System.clearProperty("translate.baseUrl")
        }
    }

    @Before
    fun englishUiAndFacebookStarted() {
        // The settings singleton outlives a test: the language lists are asked for in English.
        AppSettings.getInstance().appLanguage = LanguageItem.EN.value
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @Test
    fun englishTextIsTranslatedToSpanish() {
        // The screen reads the source and target language codes from settings when it translates.
        AppSettings.getInstance().translatorInputLanCode = "en"
        AppSettings.getInstance().translatorResultLanCode = "es"
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateActivity::class.java)
            .putExtra("extra_text", "Good morning, my friend")
        val activity = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()

        activity.viewModel.clickHandlers.translateClick.onClick(null)

        waitUntil { activity.viewModel.resultText.value.orEmpty().isNotEmpty() }
        // The whole translated sentence must match exactly.
        assertEquals("Buenos días, mi amigo", activity.viewModel.resultText.value)
    }

    @Test
    fun theLanguageListIsFilteredBySearch() {
        // Uses the same type 2 as the test below, where a pick sets the result language.
        val activity = languageList(2)

        // The query is set first, and the search action is then applied to it.
        activity.viewModel.searchQuery.value = "span"
        activity.viewModel.toolbarActions.searchClickListener.onClick(null)

        // "span" must leave exactly one match.
        waitUntil { activity.viewModel.repository.itemCount == 1 }
        assertEquals("Spanish", activity.viewModel.repository.items[0].name)
    }

    @Test
    fun aChosenLanguageIsSavedAndShownOnTheTranslateScreen() {
        AppSettings.getInstance().translatorResultLanCode = "en"
        AppSettings.getInstance().translatorResultLanName = "English"
        // The translate screen is opened before the picker so the test can watch it update when
        // the setting changes.
        val translate = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        val list = languageList(2)
        val spanish = list.viewModel.repository.items.indexOfFirst { it.code == "es" }

        list.binding.list.scrollToPosition(spanish)
        // Scrolling and laying out the list gives the Spanish row a view holder to click.
        list.binding.list.layout(0, 0, 1080, 1920)
        list.binding.list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()

        assertEquals("es", AppSettings.getInstance().translatorResultLanCode)
        waitUntil { (translate.binding as DocumentPreviewBinding).nameText.text.toString() == "Spanish" }
        assertEquals("Spanish", (translate.binding as DocumentPreviewBinding).nameText.text.toString())
    }

    /**
     * Opens the language picker for the given type and waits until it lists more than one
     * language.
     */
    private fun languageList(type: Int): SelectLanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity::class.java)
            .putExtra("extra_lan_from_type", type)
        val activity = Robolectric.buildActivity(SelectLanguageActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.repository.itemCount > 1 }
        return activity
    }

    /**
     * Polls for up to 30 seconds, draining the main looper and sleeping 20 ms between checks. On
     * timeout it returns without failing, and the following assertion reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
