package app.ads.core.base.loader.utils

import androidx.core.content.ContextCompat
import app.ads.util.AppContextHolder

/** A colour resource's value in the app's theme. */
object ColorHelper {
    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(AppContextHolder.getContext(), colorRes)
}
