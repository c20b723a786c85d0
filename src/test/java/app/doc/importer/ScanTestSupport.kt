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

/** A document of [colors].size JPEG pages in its own folder, stored in the database. */
fun storedDoc(vararg colors: Int): com.evdabex.project.camerascanner.model.DocItem {
    val db = app.database.AppDatabase.getInstance()
    val doc = db.createDocItem(System.nanoTime(), "doc", ArrayList())
    colors.forEachIndexed { i, color ->
        val bitmap = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = app.ads.FileStore.getInstance().getDocFileNamed(doc, "p$i.jpeg")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        doc.imgList.add(file.absolutePath)
    }
    doc.id = kotlinx.coroutines.runBlocking { db.insertDocItem(doc) }
    return doc
}

fun reloaded(doc: com.evdabex.project.camerascanner.model.DocItem) =
    kotlinx.coroutines.runBlocking { app.database.AppDatabase.getInstance().loadAllDocItems() }.first { it.id == doc.id }
