/*
 * Tests that OcrLimitHelper's usage count survives the creation of a new helper and is read back
 * from its file copy once the settings copy is cleared. Each test starts with an empty setting and
 * no limit file. check runs checkLimit, idles the main looper, and reports either limit or the
 * day's count as text.
 */
package app.ads

import android.os.Looper
import app.settings.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OcrLimitHelperTest {

    @Before
    fun startClean() {
        AppSettings.getInstance().ocrLimitInfo = ""
        OcrLimitHelper().getLimitFile()?.delete()
    }

    @Test
    fun countSurvivesARestartOfTheHelper() {
        // Each countUsage is followed by idle so that its queued work finishes before the next
        // helper is created.
        OcrLimitHelper().countUsage()
        idle()
        OcrLimitHelper().countUsage()
        idle()
        // Only the file copy is left: a new helper reads and decrypts it.
        AppSettings.getInstance().ocrLimitInfo = ""

        assertEquals("count 2", check(OcrLimitHelper()))
    }

    private fun check(helper: OcrLimitHelper): String {
        var result = ""
        helper.checkLimit(object : OcrLimitHelper.LimitCallback {
            override fun onLimitReached() {
                result = "limit"
            }

            override fun onCountUpdated(todayCount: Int) {
                result = "count $todayCount"
            }

            override fun onFreeCountUpdated(todayCount: Int) {
            }
        })
        // result is read only after idle, so callbacks posted to the main looper have already set
        // it.
        idle()
        return result
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
