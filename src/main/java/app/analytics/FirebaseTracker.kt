/*
 * Sends events to the FirebaseAnalytics instance for the given context, cutting each event name to
 * at most 40 characters first; a bundle passes through unchanged.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val context: Context) {
    private var analytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    // Cuts the text down to at most [count] characters
    private fun truncate(
        str: String,
        count: Int
    ): String {
        var result = str
        if (str.length > count) result = str.substring(0, count)
        return result
    }

    fun logEvent(action: String) {
        // A null bundle logs the event with no parameters; a 45-character name is sent as its
        // first 40 characters.
        analytics.logEvent(truncate(action, 40), null)
    }

    fun logEvent(
        action: String,
        bundle: Bundle
    ) {
        analytics.logEvent(truncate(action, 40), bundle)
    }
}
