/*
 * Checks FileExporter.exportFile with a Compressor size constraint. The result must be a separate
 * file, the input must keep its length, and the result must be no larger than a quarter of the
 * input. The input is a 1600x1200 gradient saved as a JPEG at quality 100.
 */
package app.export

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileExporterTest {

    @Test
    fun compressesACopyUntilTheSizeConstraintHolds() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        // A diagonal red-to-blue gradient gives the page varied content instead of a single flat
        // colour.
        Canvas(bitmap).drawRect(0f, 0f, 1600f, 1200f, Paint().apply {
            shader = LinearGradient(0f, 0f, 1600f, 1200f, Color.RED, Color.BLUE, Shader.TileMode.CLAMP)
        })
        val input = File(context.cacheDir, "page.jpg")
        input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val inputLength = input.length()

        // The lambda receives the compressor configuration and sets a byte target of inputLength /
        // 4, so a 400,000-byte input sets a limit of 100,000 bytes.
        val result = FileExporter.exportFile(context, input) { it.size(inputLength / 4) }

        assertNotEquals(input.absolutePath, result.absolutePath)
        // An unchanged input length shows that the compression worked on a copy and not on the
        // input file.
        assertEquals(inputLength, input.length())
        assertTrue("${result.length()} of $inputLength", result.length() <= inputLength / 4)
    }
}
