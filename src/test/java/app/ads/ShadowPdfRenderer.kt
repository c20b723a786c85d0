/*
 * Robolectric shadow of PdfRenderer. Its constructor reads the whole file and keeps each page as
 * its JPEG bytes. Pages are opened as real Page objects whose shadow draws the decoded image. The
 * page count is the number of images found, and neither the renderer nor its pages hold anything
 * to release on close.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric has no PDF renderer (PdfRenderer is native): reads the pages of the plain PDFs
 * ShadowPdfDocument writes (one JPEG image per page) and draws them scaled into the bitmap.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    val pages = ArrayList<ByteArray>()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        // ISO-8859-1 maps every byte to exactly one char, so an index in text equals the byte
        // offset in bytes.
        val text = String(bytes, Charsets.ISO_8859_1)
        // Each image header written by ShadowPdfDocument ends with its Length and the stream
        // keyword, so the JPEG starts right after the match and runs for Length bytes.
        Regex("/Filter /DCTDecode /Length (\\d+) >>\nstream\n").findAll(text).forEach {
            val start = it.range.last + 1
            pages.add(bytes.copyOfRange(start, start + it.groupValues[1].toInt()))
        }
    }

    @Implementation
    protected fun getPageCount(): Int = pages.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, null),
        ClassParameter.from(Int::class.javaPrimitiveType, index)).also {
        (Shadow.extract<Any>(it) as ShadowPage).jpeg = pages[index]
    }

    @Implementation
    protected fun close() {
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        var jpeg: ByteArray? = null
        /**
         * The image is decoded on first use by getWidth, getHeight or render, after openPage has
         * set jpeg.
         */
        private val image by lazy { BitmapFactory.decodeByteArray(jpeg, 0, jpeg!!.size) }

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer?, index: Int) {
        }

        @Implementation
        protected fun getWidth(): Int = image.width

        @Implementation
        protected fun getHeight(): Int = image.height

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // The whole image is stretched to the destination's size; the clip, the transform and
            // the render mode are not used.
            Canvas(destination).drawBitmap(image, null,
                RectF(0f, 0f, destination.width.toFloat(), destination.height.toFloat()), null)
        }

        @Implementation
        protected fun close() {
        }
    }
}
