/*
 * Checks that each of five tiles on the home screen starts its own screen. Providers are started
 * and permissions granted before the activity is built. Each tile is then clicked in turn, the
 * main looper is drained, and the class of the next started activity is compared with the expected
 * screen.
 */
package com.evdabex.project.camerascanner.activity

import android.Manifest
import android.os.Looper
import app.doc.importer.startProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {

    @Test
    fun theTilesOpenCameraDocumentsOcrListSettingsAndImport() {
        startProviders()
        // These permissions are granted before the activity is built, so the screens it starts see
        // them as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tiles = home.binding
        listOf(tiles.actionLayout to CameraActivity::class.java, tiles.moreLayout to MainActivity::class.java,
            tiles.deleteIcon to RecognitionActivity::class.java, tiles.checkIcon to LocalPhotosActivity::class.java,
            tiles.shareIcon to SettingsActivity::class.java).forEach { (tile, screen) ->
            tile.performClick()
            // Idling runs any start the click posted. Reading nextStartedActivity then removes
            // that intent from the queue, so the next tile's check sees only its own start.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }
}
