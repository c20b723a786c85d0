/*
 * Robolectric shadow of PdfDocument. It keeps a white bitmap for each started page and hands
 * callers a real Page whose Canvas draws into that bitmap. writeTo turns the pages into a minimal
 * PDF 1.4 file. Construction, finishPage and close do nothing, so pages stay in memory and become
 * output only when writeTo runs. ShadowPdfRenderer reads these files back by finding each page's
 * JPEG stream.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric has no PDF writer (PdfDocument is native): pages are drawn on bitmaps and written as
 * a plain PDF, one JPEG image per page.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = ArrayList<Bitmap>()

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        // -1 is all bits set in ARGB, so eraseColor fills the page with opaque white.
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(-1)
        pages.add(bitmap)
        // Page has no public constructor, so it is built by reflection around a Canvas on the new
        // bitmap; drawing on the page goes straight into the stored bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo))
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        // obj numbers objects from 1 in the order they are written and records each one's byte
        // offset for the xref table, so the call order fixes every object number.
        fun obj(body: String, stream: ByteArray? = null) {
            offsets.add(pdf.size())
            pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray())
            if (stream != null) {
                pdf.write("stream\n".toByteArray()); pdf.write(stream); pdf.write("\nendstream\n".toByteArray())
            }
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        // Object 1 is the catalog and object 2 the page tree. Each page then takes three numbers
        // from 3 on: the page, its content stream and its image. Example: with two pages, Kids
        // lists 3 0 R and 6 0 R.
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Count ${pages.size} /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] >>")
        pages.forEachIndexed { i, bitmap ->
            val n = 3 + i * 3
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            // The cm operator scales the unit image square to the full page, and Do draws it; q
            // and Q save and restore the graphics state around that.
            val draw = "q ${bitmap.width} 0 0 ${bitmap.height} 0 0 cm /Im Do Q".toByteArray()
            // The page names its image Im at n+2 and its contents at n+1, which matches the order
            // of the two obj calls below.
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${bitmap.width} ${bitmap.height}] " +
                "/Resources << /XObject << /Im ${n + 2} 0 R >> >> /Contents ${n + 1} 0 R >>")
            obj("<< /Length ${draw.size} >>", draw)
            // DCTDecode marks the stream as JPEG data; ShadowPdfRenderer finds the pages by this
            // Filter and Length text.
            obj("<< /Type /XObject /Subtype /Image /Width ${bitmap.width} /Height ${bitmap.height} " +
                "/ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>", jpeg)
        }
        val xref = pdf.size()
        // The xref table starts with the free entry for object 0, then gives one 10-digit offset
        // per object in number order, so Size is the object count plus one.
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write(String.format("%010d 00000 n \n", it).toByteArray()) }
        // startxref gives the byte offset at which the xref keyword starts.
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        // The whole file is built in memory first so that offsets are measured from its first
        // byte.
        out.write(pdf.toByteArray())
    }

    @Implementation
    protected fun close() {
    }
}
