package app.ads.util

import java.io.File

/**
 * File helpers the app calls under several names (copy, delete, size, name, read, write).
 * Null or missing files count as failure / size 0.
 */
object FileUtils {

    @JvmStatic
    fun exists(file: File?): Boolean = file != null && file.exists()

    @JvmStatic
    fun isFileExists(file: File?): Boolean = exists(file)

    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && exists(File(path))

    @JvmStatic
    fun length(file: File?): Long = if (file != null && file.isFile) file.length() else 0L

    @JvmStatic
    fun getFileSize(file: File?): Long = length(file)

    @JvmStatic
    fun getFileName(file: File?): String = file?.name ?: ""

    @JvmStatic
    fun getFileName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name

    /** Copies src over dst (creating dst's folder); false when src is missing or the copy fails. */
    @JvmStatic
    fun copyFile(src: File?, dst: File?): Boolean {
        if (src == null || dst == null || !src.isFile) {
            return false
        }
        return try {
            dst.parentFile?.mkdirs()
            src.copyTo(dst, true)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun copy(src: File?, dst: File?): Boolean = copyFile(src, dst)

    /** Deletes a file or a folder with everything in it. */
    @JvmStatic
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    @JvmStatic
    fun deleteFile(file: File?): Boolean = delete(file)

    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && delete(File(path))

    @JvmStatic
    fun deleteFileAtPath(path: String?): Boolean = deleteFile(path)

    /** Deletes what a folder holds and keeps the folder. */
    @JvmStatic
    fun clearDir(dir: File?): Boolean {
        if (dir == null || !dir.isDirectory) {
            return false
        }
        var ok = true
        dir.listFiles()?.forEach { ok = it.deleteRecursively() && ok }
        return ok
    }

    @JvmStatic
    fun readFile(file: File?): String? = try {
        file?.readText(Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun writeFile(file: File?, content: String, append: Boolean): Boolean {
        if (file == null) {
            return false
        }
        return try {
            file.parentFile?.mkdirs()
            if (append) file.appendText(content, Charsets.UTF_8) else file.writeText(content, Charsets.UTF_8)
            true
        } catch (e: Exception) {
            false
        }
    }
}

fun File?.copyFile(dst: File?): Boolean = FileUtils.copyFile(this, dst)

fun File?.deleteFile(): Boolean = FileUtils.delete(this)

fun File?.getFileSize(): Long = FileUtils.length(this)

fun File?.isFileExists(): Boolean = FileUtils.exists(this)

val File.fileName: String
    get() = name

val File.fileSize: Long
    @JvmName("fileSizeOf") get() = FileUtils.length(this)

val File.isValidFile: Boolean
    get() = isFile && exists()
