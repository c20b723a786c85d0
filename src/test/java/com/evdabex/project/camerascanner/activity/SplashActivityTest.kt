/*
 * Checks the launch path. The package's launch intent must resolve to SplashActivity, which after
 * its loading wait shows a loaded interstitial ad, then starts HomeActivity and finishes. The test
 * observes loadedAd to record whether an ad is present, then advances the main looper's clock in
 * steps.
 */
package com.evdabex.project.camerascanner.activity

import android.os.Looper
import app.doc.importer.startProviders
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
class SplashActivityTest {

    @Test
    fun theLauncherShowsTheLoadingInterstitialThenReachesTheHomeHub() {
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var shown = false
        // shown follows the latest value, so the check below needs loadedAd to be non-null at the
        // end, not just once.
        splash.viewModel.state.loadedAd.observeForever { shown = it != null }

        // The loader waits at least 2 s, shows the ready ad, and its dismissal goes on.
        repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS) }

        assertTrue(shown)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
