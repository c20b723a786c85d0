package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Waits until Firebase Analytics has run the work queued so far (its start on its own thread):
 * left running past a test, that start reads Play-services metadata while the next test is being
 * set up, and basement keeps what it read for the whole process.
 */
fun awaitFirebaseQueue() {
    val done = CountDownLatch(1)
    FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).appInstanceId
        .addOnCompleteListener({ it.run() }) { done.countDown() }
    done.await(5, TimeUnit.SECONDS)
}
