package app.ads.util

import android.os.Environment

/**
 * The storage roots the file store and the OCR limit use: the cache roots hold temporary photos,
 * the files roots hold documents and OCR items (external when mounted, else internal).
 */
object StoragePaths {

    @JvmStatic
    fun primaryRoot(): String = AppContextHolder.getContext().externalCacheDir?.absolutePath ?: fallbackRoot()

    @JvmStatic
    fun fallbackRoot(): String = AppContextHolder.getContext().cacheDir.absolutePath

    @JvmStatic
    fun secondaryRoot(): String = AppContextHolder.getContext().getExternalFilesDir(null)?.absolutePath ?: secondaryFallback()

    @JvmStatic
    fun secondaryFallback(): String = AppContextHolder.getContext().filesDir.absolutePath

    /** The shared storage root, so what is kept there outlives the app's own folders. */
    @JvmStatic
    fun getBaseDir(): String = Environment.getExternalStorageDirectory().absolutePath
}
