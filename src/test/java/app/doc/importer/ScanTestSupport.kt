package app.doc.importer

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (the view models hop between Main and IO). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Robolectric starts no manifest providers: the Facebook SDK's own provider is started here as on a device. */
fun startProviders() {
    org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
}
