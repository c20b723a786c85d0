/*
 * Sends event names, with or without a parameter bundle, to a Facebook AppEventsLogger created
 * once per tracker from the given context.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class FacebookTracker(
    private val context: Context
) {
    private var logger: AppEventsLogger =
        AppEventsLogger.newLogger(context)

    fun logEvent(action: String) {
        logger.logEvent(action)
    }

    fun logEvent(
        action: String,
        bundle: Bundle
    ) {
        logger.logEvent(action, bundle)
    }
}
