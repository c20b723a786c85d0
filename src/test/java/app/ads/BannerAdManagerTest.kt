/*
 * Tests that a BannerAdManager placement loads once into a banner view and counts clicks through
 * AdFrequencyLimiter. After three clicks the placement hands out no banner and a new request loads
 * nothing. Limits are reset before the test so that counts left by other tests do not carry over.
 */
package app.ads

import android.os.Looper
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BannerAdManagerTest {

    @Before
    fun freshInstall() = resetAdLimits()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ocrDetailsBannerLoadsAndStopsAfterThreeClicks() {
        val position = AdPosition.OCR_DETAILS_BANNER
        val manager = BannerAdManager.getInstance()
        var loads = 0
        manager.setListener(position, object : BannerAdManager.AdCallback {
            override fun onAdLoaded() {
                loads++
            }

            override fun onAdFailed(adError: LoadAdError?) {}
            override fun onAdOpened() {}
        })

        manager.requestBannerAd(position, RuntimeEnvironment.getApplication())
        idle()
        // getBannerAd returns the loaded view, and its first child is the view that receives the
        // taps.
        val adView = manager.getBannerAd(position)
        assertNotNull(adView)
        assertEquals(1, loads)

        // After three clicks getBannerAd returns null, and the further request below does not
        // reach onAdLoaded, so loads stays at one.
        repeat(3) { adView!!.getChildAt(0).performClick() }

        assertEquals(3, AdFrequencyLimiter.getAdClickedCount(position))
        assertNull(manager.getBannerAd(position))
        manager.requestBannerAd(position, RuntimeEnvironment.getApplication())
        idle()
        assertEquals(1, loads)
    }
}
