/*
 * Logs an event through AnalyticsHelper on a Robolectric BaseApp and confirms it reaches the
 * Facebook SDK by searching the captured log output.
 */
package app.analytics

import android.os.Bundle
import com.evdabex.project.camerascanner.app.BaseApp
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class AnalyticsHelperTest {

    @After
    fun analyticsSettles() = awaitFirebaseQueue()

    @Test
    fun loggedEventReachesTheFacebookClient() {
        // The host installs the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Debug mode plus the APP_EVENTS behavior makes the SDK write app events to the log, where
        // ShadowLog can find them.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        AnalyticsHelper.instance.logEvent("ocr_rename", Bundle().apply { putString("from", "list") })

        // The match is on JSON fragments of the logged event, so the event name and the from
        // parameter must both appear in one message.
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any {
            it.msg.contains("\"_eventName\":\"ocr_rename\"") && it.msg.contains("\"from\":\"list\"")
        })
    }
}
