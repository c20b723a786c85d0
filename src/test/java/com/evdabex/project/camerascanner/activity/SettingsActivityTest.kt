/*
 * Checks two settings. One is the app language, chosen in a dialog and applied both to the open
 * screen and after a simulated restart. The other is the camera switch, which decides whether a
 * shot goes to the adjust screen or straight to the pages screen. Both change the AppSettings
 * singleton and the app's locale, which outlive a test, so @After restores English and
 * cameraToAdjust = true. The Facebook init provider is set up before each test because Robolectric
 * creates no providers on its own.
 */
package com.evdabex.project.camerascanner.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scanner.common.support.helper.util.LocaleUtil
import app.settings.AppSettings
import app.doc.importer.idleUntil
import app.ui.binding.ItemMenuBinding
import app.ui.binding.ItemMenuBindingImpl
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.model.LanguageItem
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsActivityTest {
    @Before
    fun facebookStarts() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun backToEnglish() {
        // The settings singleton and the resources outlive a test.
        AppSettings.getInstance().appLanguage = LanguageItem.EN.value
        AppSettings.getInstance().cameraToAdjust = true
        LocaleUtil.applyLocale(Locale.ENGLISH, false)
    }

    @Test
    fun frenchChosenInTheLanguageDialogShowsTheScreensInFrenchNowAndAfterRestart() {
        // The controller is kept, and open.get() is read again after the language change, so the
        // title is taken from whatever activity the controller then holds.
        val open = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        open.get().viewModel.clickHandlers.languageClick.onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.measure(0, 0)
        // Lays out the dialog's list so the French row, at FR's index in LanguageItem.all, has a
        // view holder to click.
        rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(LanguageItem.all.indexOf(LanguageItem.FR))!!.itemView.performClick()
        // The choice is saved only when OK is pressed.
        dialog.findViewById<TextView>(R.id.btnOk)!!.performClick()
        assertEquals(LanguageItem.FR.value, AppSettings.getInstance().appLanguage)
        // The open screen is recreated in the new language.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Paramètres", (open.get().binding as ItemMenuBinding).title.text.toString())

        // Restart: a new process has the system (English) resources and starts again from the saved setting.
        LocaleUtil.applyLocale(Locale.ENGLISH, false)
        (RuntimeEnvironment.getApplication() as BaseApp).onCreate()
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Paramètres", (again.binding as ItemMenuBinding).title.text.toString())
    }

    @Test
    fun theCameraSwitchDecidesWhereTheCameraGoesNext() {
        AppSettings.getInstance().cameraToAdjust = true
        // With the switch on, a shot goes to the adjust screen.
        assertEquals(AdjustActivity::class.java.name, screenAfterOneShot())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.binding as ItemMenuBindingImpl).mboundView1.performClick()
        assertEquals(FileActivity::class.java.name, screenAfterOneShot())
    }

    /**
     * Opens a new camera screen, fires the shoot handler, and returns the class of the first
     * screen it starts. peekNextStartedActivity waits without removing the intent;
     * nextStartedActivity then removes it.
     */
    private fun screenAfterOneShot(): String {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.viewModel.clickHandlers.shootClick.onClick(null)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.component!!.className
    }
}
