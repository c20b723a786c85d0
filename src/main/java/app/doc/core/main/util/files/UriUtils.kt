/*
 * Turns a URI into a File. A file URI maps straight to its path; any other URI is copied under
 * cacheDir/uri, named after the provider's display name or, when that is missing, the current time
 * in ms.
 */
package app.doc.core.main.util.files

import android.net.Uri
import android.provider.OpenableColumns
import app.ads.util.AppContextHolder
import java.io.File

/** Copies what a content URI points at into the app's cache, keeping its display name. */
object UriUtils {

    @JvmStatic
    fun uriToFile(uri: Uri): File {
        val context = AppContextHolder.getContext()
        if (uri.scheme == "file" && uri.path != null) {
            return File(uri.path!!)
        }
        var name = "${System.currentTimeMillis()}"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                // File(...).name keeps only the last path segment, so a display name like a/b.pdf
                // becomes b.pdf and stays inside the cache folder.
                val display = File(it.getString(0)).name
                if (display.isNotEmpty() && display != "." && display != "..") name = display
            }
        }
        val dir = File(context.cacheDir, "uri")
        dir.mkdirs()
        // A later URI with the same display name overwrites the earlier copy.
        val file = File(dir, name)
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            // Removes a partly written copy. The File is still returned and then names a missing
            // file.
            file.delete()
        }
        return file
    }
}
