/*
 * Maps photos, documents and OCR outputs to files in a fixed folder layout, and compresses photos
 * into that layout. Photos go in a photo folder under the root directory. The docs and ocr folders
 * sit in the storage directory, and each document or OCR item gets its own subfolder named from
 * its date. Every folder getter calls its parent getter first, so asking for a file path creates
 * any missing folders on the way down. One shared instance is created lazily and reached through
 * getInstance.
 */
package app.ads

import app.ads.util.AppContextHolder
import app.ads.util.FileUtils as FileUtils2
import app.ads.util.StoragePaths
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.OcrItem
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File

class FileStore private constructor() {

    /**
     * Compresses into a new file under the photo directory. The source is deleted only after a
     * non-empty result exists and keepSource is false. On any failure it returns null and leaves
     * the source untouched.
     */
    suspend fun compressPhoto(file: File, keepSource: Boolean): File? {
        Logger2.logInfo("compressPhoto:  " + file.length())
        try {
            // The output name is the current time in milliseconds with a .jpeg suffix, placed in
            // the photo folder, which getPhotoFile creates if it is absent.
            val desFile = getPhotoFile(System.currentTimeMillis().toString() + ".jpeg")
            val resultFile = Compressor.compress(AppContextHolder.getApp(), file) {
                default()
                destination(desFile)
            }
            Logger2.logInfo("resultFile:  " + resultFile.length())
            if (FileUtils2.exists(resultFile) && FileUtils2.length(resultFile) > 0) {
                // The source photo is kept only when asked for
                if (!keepSource) {
                    file.delete()
                }
                return resultFile
            }
        } catch (ex: Exception) {
        }
        return null
    }

    fun getDocFile(docItem: DocItem): File {
        // For an item named scan this gives docs/<date>/scan.pdf under the storage directory, and
        // the date subfolder is created first.
        return File(getDocDir(docItem), docItem.name + ".pdf")
    }

    fun getDocDir(docItem: DocItem): File {
        val file = File(getDocsDir(), docItem.date.toString())
        if (!FileUtils2.exists(file)) {
            // mkdir creates only this one level, so the parent docs folder comes from getDocsDir.
            file.mkdir()
        }
        return file
    }

    fun getOcrDir(ocrItem: OcrItem): File {
        val file = File(getOcrRoot(), ocrItem.date.toString())
        if (!FileUtils2.exists(file)) {
            file.mkdir()
        }
        return file
    }

    fun getRootDir(): File {
        var file = File(StoragePaths.primaryRoot())
        if (!FileUtils2.exists(file)) {
            // The fallback is returned without checking that it exists.
            file = File(StoragePaths.fallbackRoot())
        }
        return file
    }

    fun getStorageDir(): File {
        var file = File(StoragePaths.secondaryRoot())
        if (!FileUtils2.exists(file)) {
            file = File(StoragePaths.secondaryFallback())
        }
        return file
    }

    fun getPhotoDir(): File {
        val file = File(getRootDir(), "photo")
        if (!FileUtils2.exists(file)) {
            file.mkdir()
        }
        return file
    }

    fun getDocsDir(): File {
        val file = File(getStorageDir(), "docs")
        if (!FileUtils2.exists(file)) {
            file.mkdir()
        }
        return file
    }

    fun getDocFileNamed(docItem: DocItem, name: String): File {
        return File(getDocDir(docItem), name)
    }

    fun getOcrRoot(): File {
        val file = File(getStorageDir(), "ocr")
        if (!FileUtils2.exists(file)) {
            file.mkdir()
        }
        return file
    }

    fun getOcrFile(ocrItem: OcrItem, name: String): File {
        return File(getOcrDir(ocrItem), name)
    }

    fun getPhotoFile(name: String): File {
        return File(getPhotoDir(), name)
    }

    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first calls still share one
         * instance.
         */
        private val instance: Lazy<FileStore> = lazy { FileStore() }

        fun getInstance(): FileStore {
            return instance.value
        }
    }
}
