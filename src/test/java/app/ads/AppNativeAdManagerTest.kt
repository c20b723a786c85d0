/*
 * Robolectric tests of AppNativeAdManager on the app's own application class. A placement is
 * loaded, shown into a container and counted through AdFrequencyLimiter until its show limit stops
 * further loads. A tap on the call-to-action button counts one click for that placement and one in
 * the overall total. Limiter counters are zeroed before each test because the manager is a single
 * shared instance.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class AppNativeAdManagerTest {

    private val position = AdPosition.PDF_LIST_NATIVE_AD
    /**
     * instance is one shared object, so state set on it, such as this listener, is not reset
     * between tests.
     */
    private val manager = AppNativeAdManager.instance
    private val loaded = ArrayList<NativeAd>()
    private var impressions = 0

    private val listener = object : AppNativeAdManager.NativeAdListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            loaded.add(nativeAd)
        }

        override fun onAdImpression() {
            impressions++
        }

        override fun onAdFailedToLoad(error: LoadAdError?) {}
        override fun onAdClicked() {}
    }

    @Before
    fun freshInstall() = resetAdLimits()

    /**
     * Runs everything queued on the main looper, so posted load and show work completes before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun placementFillsItsContainerUntilItsShowLimit() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        manager.setListener(position, listener)

        // Each of the ten rounds requests, takes and shows an ad. Each load reaches the listener,
        // and each show puts a NativeAdView as the container's first child and reports one
        // impression.
        repeat(10) {
            manager.requestNativeAd(position, RuntimeEnvironment.getApplication())
            idle()
            // The !! fails the round if the request did not leave an ad ready to take.
            val ad = manager.getNativeAd(position)!!
            manager.showNativeAd(container, ad, R.layout.layout_native_ad_banner, true)
            idle()
            assertTrue(container.getChildAt(0) is NativeAdView)
        }
        assertEquals(10, loaded.size)
        assertEquals(10, impressions)
        assertEquals(10, AdFrequencyLimiter.getAdShowedCount(position))

        // An eleventh request after ten shows loads nothing: the listener count stays at ten and
        // no ad is ready, so ten shows are this placement's limit.
        manager.requestNativeAd(position, RuntimeEnvironment.getApplication())
        idle()
        assertEquals(10, loaded.size)
        assertNull(manager.getNativeAd(position))
    }

    @Test
    fun tappingTheCallToActionCountsAClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // A second placement is used and loaded with the activity rather than the application
        // context.
        val adjust = AdPosition.ADJUST_NATIVE_AD
        manager.requestNativeAd(adjust, activity)
        idle()
        manager.showNativeAd(container, manager.getNativeAd(adjust)!!, R.layout.layout_native_ad_banner, true)
        idle()

        (container.getChildAt(0) as NativeAdView).callToActionView!!.performClick()

        // One tap on the call-to-action view counts once for the placement and once in the total
        // across all placements.
        assertEquals(1, AdFrequencyLimiter.getAdClickedCount(adjust))
        assertEquals(1, AdFrequencyLimiter.getAllAdClickedCount())
    }
}

/** The limiter's counters as on a fresh install; its store outlives a single test. */
internal fun resetAdLimits() {
    // The totals are reset first, then the show and click counters of every placement listed by
    // AdPosition.values().
    AdFrequencyLimiter.setAllAdShowedCount(0)
    AdFrequencyLimiter.setAllAdClickedCount(0)
    for (position in AdPosition.values()) {
        AdFrequencyLimiter.setAdShowedCount(position, 0)
        AdFrequencyLimiter.setAdClickedCount(position, 0)
    }
}
