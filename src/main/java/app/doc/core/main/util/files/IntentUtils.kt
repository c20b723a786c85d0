package app.doc.core.main.util.files

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ads.util.AppContextHolder
import java.io.File

/** Intents the screens hand to startActivity: share a file, open a web page, pick a PDF. */
object IntentUtils {

    /** Shares the file through the app's FileProvider; null when it can't be shared. */
    @JvmStatic
    fun createShareIntent(file: File): Intent? {
        return try {
            val context = AppContextHolder.getContext()
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = if (file.name.endsWith(".pdf")) "application/pdf" else "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Intent.createChooser(intent, file.name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun createViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @JvmStatic
    fun createPdfPickerIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }
}
