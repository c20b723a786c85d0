/*
 * Converts between PDF files and bitmaps. pdfToBitmaps renders each page of an existing PDF into a
 * bitmap of one fixed height. bitmapsToPdf downscales and recompresses each bitmap according to
 * the shared PDF quality setting, then writes one page per bitmap. imagePathsToPdf decodes image
 * paths and passes the ones that decode to bitmapsToPdf. Failures are not thrown: rendering
 * returns null, and a failed write deletes the output file.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.ads.util.DensityUtil
import app.ads.util.deleteFile
import app.ads.util.getFileSize
import app.ads.util.isFileExists
import app.settings.AppSettings
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import java.io.File
import java.io.FileOutputStream

object PdfConverter {

    suspend fun pdfToBitmaps(pdfFile: File?): ArrayList<Bitmap>? {
        Logger2.logVerbose("pdfFile: ${pdfFile?.absolutePath}")
        // A null or empty file returns null before any descriptor is opened.
        if (pdfFile.getFileSize() <= 0L) return null
        var fileDescriptor: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        try {
            val bitmaps = ArrayList<Bitmap>()
            fileDescriptor =
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(fileDescriptor)

            val pageCount = renderer.pageCount
            for (i in 0 until pageCount) {
                val page = renderer.openPage(i)
                // Every page gets the same height and keeps its aspect ratio. For example, if
                // dp2px(500f) gives 1500, a 612x792 page scales by about 1.894 to 1159x1500.
                val targetH = DensityUtil.dp2px(500f)
                val ratio: Float = 1.0f * targetH / page.height
                val targetW = (page.width * ratio).toInt()
                val bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one is opened.
                page.close()
                bitmaps.add(bitmap)
            }
            return bitmaps
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The renderer is closed before its descriptor, and runCatching keeps a failed close
            // from replacing the result.
            runCatching { renderer?.close() }
            runCatching { fileDescriptor?.close() }
        }
        // This line is reached only after an exception, so any pages already rendered are dropped.
        return null
    }


    suspend fun bitmapsToPdf(bitmaps: List<Bitmap>, pdfFile: File) {
        // An empty list writes nothing and leaves any existing file in place.
        if (bitmaps.isEmpty()) return
        // The old file is removed before any page is built, so a later failure leaves no file at
        // that path.
        if (pdfFile.isFileExists()) {
            pdfFile.deleteFile()
        }
        val pdfDocument = PdfDocument()
        bitmaps.forEachIndexed { index, bitmap ->
            val quality = AppSettings.getInstance().sharedPdfQuality
            // Maximum page width depends on the chosen PDF quality
            val targetWidth = when (quality) {
                70 -> 1600
                40 -> 1200
                else -> bitmap.width
            }

            var drawBitmap = bitmap
            // Bitmaps are only shrunk, never enlarged, and the height keeps the ratio. For
            // example, 3200x2400 at quality 70 becomes 1600x1200.
            if (drawBitmap.width > targetWidth) {
                val targetHeight: Int =
                    (targetWidth * 1.0f / drawBitmap.width * drawBitmap.height).toInt()
                drawBitmap =
                    ImageUtils.scale(drawBitmap, targetWidth, targetHeight, true)
            }
            // Every page is recompressed at the quality value, even when it was not scaled.
            drawBitmap = ImageUtils.toBitmap(
                ImageUtils.compressByQuality(
                    drawBitmap,
                    quality,
                    true
                )
            )
            // A 5 px margin goes on each side: the page is 10 px larger than the bitmap, which is
            // drawn at (5, 5).
            val pageWidth = drawBitmap.width + 10
            val pageHeight = drawBitmap.height + 10
            // PDF page numbers start at 1, so the list index is shifted by one.
            val pageInfo = PdfDocument.PageInfo.Builder(
                pageWidth,
                pageHeight,
                index + 1
            ).create()
            val page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(drawBitmap, 5f, 5f, Paint())
            pdfDocument.finishPage(page)
        }

        // Save the PDF to a file
        try {
            val fileOutputStream = FileOutputStream(pdfFile)
            fileOutputStream.use { pdfDocument.writeTo(it) }
        } catch (e: Exception) {
            Logger2.logException(e)
            // A failed write deletes the partly written file.
            pdfFile.deleteFile()
        } finally {
            pdfDocument.close()
        }
    }

    suspend fun imagePathsToPdf(imagePaths: List<String>, pdfFile: File) {
        try {
            val bitmaps = ArrayList<Bitmap>()
            imagePaths.indices.forEach {
                // Paths that fail to decode are skipped. If none decode, bitmapsToPdf receives an
                // empty list and writes nothing.
                val bitmap = ImageUtils.getBitmap(imagePaths[it])
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                }
            }
            bitmapsToPdf(bitmaps, pdfFile)
        } catch (e: Exception) {
            Logger2.logException(e)
            pdfFile.delete()
        }
    }
}
