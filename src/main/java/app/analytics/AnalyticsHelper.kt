/*
 * Forwards every analytics event, after logging its name through Logger2, to both a Facebook and a
 * Firebase tracker. Both trackers are built once, from BaseApp.instance's application context,
 * when the shared instance is first used.
 */
package app.analytics

import android.os.Bundle
import app.ads.Logger2
import com.evdabex.project.camerascanner.app.BaseApp

class AnalyticsHelper private constructor() {
    private var facebookTracker: FacebookTracker? = null
    private var firebaseTracker: FirebaseTracker? = null

    init {
        facebookTracker =
            FacebookTracker(BaseApp.instance.applicationContext)

        firebaseTracker =
            FirebaseTracker(BaseApp.instance.applicationContext)
    }

    fun logEvent(action: String) {
        Logger2.logInfo("event ---> $action", "AnalyticsHelper")
        facebookTracker?.logEvent(action)
        firebaseTracker?.logEvent(action)
    }

    fun logEvent(
        action: String,
        bundle: Bundle
    ) {
        // Only the bundle's key set is logged, not its values.
        Logger2.logInfo("event ---> $action    ${bundle.keySet().toString()}", "AnalyticsHelper")
        facebookTracker?.logEvent(action, bundle)
        firebaseTracker?.logEvent(action, bundle)
    }

    companion object {
        /**
         * Synchronized lazy creation gives concurrent first callers one instance, so the trackers
         * are never built twice.
         */
        val instance: AnalyticsHelper by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            AnalyticsHelper()
        }
    }


}
