package com.evdabex.project.camerascanner.uitls.allutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

/** Bitmap decoding, scaling, compressing and saving, and the device's photo list. */
object ImageUtils {

    /** The full-size image at path; null when it can't be decoded. */
    @JvmStatic
    fun getBitmap(path: String?): Bitmap? = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)

    /** The image at path decoded with a power-of-two sample so it stays about width x height. */
    @JvmStatic
    fun decodeBitmap(path: String?, width: Int, height: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun scale(src: Bitmap, width: Int, height: Int, recycle: Boolean): Bitmap {
        val result = Bitmap.createScaledBitmap(src, width, height, true)
        if (recycle && result != src) src.recycle()
        return result
    }

    /** JPEG bytes of src at quality (0-100). */
    @JvmStatic
    fun compressByQuality(src: Bitmap, quality: Int, recycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        src.compress(Bitmap.CompressFormat.JPEG, quality, out)
        if (recycle) src.recycle()
        return out.toByteArray()
    }

    @JvmStatic
    fun toBitmap(bytes: ByteArray): Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /** Writes bmp to file in format; false when it could not be written. */
    @JvmStatic
    fun saveBitmap(bmp: Bitmap, file: File, format: Bitmap.CompressFormat, recycle: Boolean = false): Boolean {
        return try {
            file.parentFile?.mkdirs()
            val ok = file.outputStream().use { bmp.compress(format, 100, it) }
            if (recycle) bmp.recycle()
            ok
        } catch (e: Exception) {
            false
        }
    }

    /** Paths of the device's photos, newest first. */
    @JvmStatic
    fun getImagePaths(context: Context): List<String> {
        val paths = ArrayList<String>()
        @Suppress("DEPRECATION")
        val column = MediaStore.Images.Media.DATA
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(column), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use {
            while (it.moveToNext()) {
                it.getString(0)?.let { path -> paths.add(path) }
            }
        }
        return paths
    }
}
