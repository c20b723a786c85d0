/*
 * Tests that RewardAdManager fails a rewarded request at once when the placement's ad unit id is
 * empty. The loader hears exactly one failure with a null error, no ad is kept, and the loading
 * flag is not left set. Before each test the Facebook init provider is installed and limits are
 * reset. After each test, queued analytics work is awaited so it does not spill into the next one.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.analytics.awaitFirebaseQueue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class FullScreenAdManagersTest {

    // The host installs the manifest's providers; Robolectric leaves that to the test.
    @Before
    fun installProviders() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        resetAdLimits()
    }

    @After
    fun analyticsSettles() = awaitFirebaseQueue()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardedPlacementWithoutUnitIdFailsAtOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val position = AdPosition.OCR_LIST_REWARDED_AD
        // Every placement has a unit id: this one's is blanked for the test and given back after.
        val unitId = AdPosition::class.java.getDeclaredField("adUnitId").apply { isAccessible = true }
        // The given id is saved first so the finally block can restore it even if the request
        // throws. Enum entries are shared by every test in the run.
        val given = position.adUnitId
        unitId.set(position, "")
        val results = ArrayList<String>()
        RewardAdManager.instance.setLoader(position, object : RewardAdManager.RewardLoadListener {
            override fun onAdFailedToLoad(error: LoadAdError?) {
                // The error is recorded as text, so a null error shows up as failed null.
                results.add("failed $error")
            }

            override fun onAdLoaded(ad: RewardedAd) {
                results.add("loaded")
            }
        })

        try {
            RewardAdManager.instance.requestRewardedAd(position, activity)
            idle()
        } finally {
            unitId.set(position, given)
        }

        assertEquals(listOf("failed null"), results)
        assertNull(RewardAdManager.instance.getRewardedAd(position))
        // loadingFlags may have no entry for the position; comparing to true treats a missing
        // entry the same as not loading.
        assertEquals(false, RewardAdManager.instance.loadingFlags[position] == true)
    }
}
