/*
 * Copies text to the system clipboard, reaching the clipboard service through the context that
 * AppContextHolder holds.
 */
package app.ads.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ads.util.AppContextHolder

/** Puts plain text on the system clipboard. */
object ClipboardUtil {
    @JvmStatic
    fun copyText(text: String?) {
        val clipboard = AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null argument still replaces the clipboard contents, with empty text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
