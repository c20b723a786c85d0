package app.photo.edit.image.filter.effects;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page filters the adjust screen offers (types 2 to 7), applied to a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFiltersTest {

    private static final PhotoFilters FILTERS = PhotoFilters.INSTANCE;

    private static Bitmap page(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void assertRgb(int r, int g, int b, int color) {
        String got = Color.red(color) + "," + Color.green(color) + "," + Color.blue(color);
        assertTrue("expected ~" + r + "," + g + "," + b + " got " + got,
                Math.abs(Color.red(color) - r) <= 1 && Math.abs(Color.green(color) - g) <= 1
                        && Math.abs(Color.blue(color) - b) <= 1);
    }

    @Test
    public void eachFilterChangesThePageAsItsTypeSays() {
        Bitmap in = page(5, 5, Color.rgb(100, 150, 50));

        // 2: sharpen (kernel 9/-1 at 0.3 on the inner pixels, the border kept), then brightness
        // x1.7: the border takes the full x1.7, the sharpened inside less, yet stays brighter.
        Bitmap sharpened = FILTERS.adjustBrightness(FILTERS.sharpen(in), 1.7f);
        assertRgb(170, 255, 85, sharpened.getPixel(0, 0));
        int inner = sharpened.getPixel(2, 2);
        assertTrue(Color.red(inner) > 100 && Color.red(inner) < 170);
        assertTrue(Color.blue(inner) > 50 && Color.blue(inner) < 85);
        // 3: brightness x1.4
        assertRgb(140, 210, 70, FILTERS.adjustBrightness(in, 1.4f).getPixel(2, 2));
        // 4: black-and-white tint, 0.8R + 1.6G + 0.2B - 163.9 on every channel
        assertRgb(166, 166, 166, FILTERS.applyTintFilter(in).getPixel(2, 2));
        // 7: grayscale, (max + min) / 2
        assertRgb(100, 100, 100, FILTERS.toGrayscale(in).getPixel(2, 2));
        // 6: sepia matrix
        assertRgb(164, 146, 114, FILTERS.sepia(in).getPixel(2, 2));
    }

    @Test
    public void pencilSketchKeepsLinesAndWhitensFlatAreas() {
        // 5: a black line on a white page stays black, the flat page turns white.
        Bitmap in = page(21, 21, Color.WHITE);
        for (int y = 0; y < 21; y++) {
            in.setPixel(10, y, Color.BLACK);
        }
        Bitmap sketch = FILTERS.pencilSketch(in);
        assertRgb(0, 0, 0, sketch.getPixel(10, 10));
        assertRgb(255, 255, 255, sketch.getPixel(2, 10));
        // A flat grey page comes out near white: gray * 256 / (256 - blurred inverse).
        assertRgb(253, 253, 253, FILTERS.pencilSketch(page(9, 9, Color.rgb(100, 100, 100))).getPixel(4, 4));
    }

    @Test
    public void gaussianBlurKeepsFlatValuesAndSpreadsASpotEvenly() {
        int[] flat = new int[12 * 12];
        java.util.Arrays.fill(flat, 155);
        FILTERS.gaussianBlur(flat, 10, 10, 12, 12);
        for (int value : flat) {
            assertTrue("flat value drifted to " + value, Math.abs(value - 155) <= 1);
        }

        int[] spot = new int[15 * 15];
        spot[7 * 15 + 7] = 255;
        FILTERS.gaussianBlur(spot, 10, 10, 15, 15);
        assertTrue(spot[7 * 15 + 7] < 255);
        assertTrue(spot[7 * 15 + 8] > 0);
        assertTrue(Math.abs(spot[7 * 15 + 6] - spot[7 * 15 + 8]) <= 1);
        assertTrue(Math.abs(spot[6 * 15 + 7] - spot[8 * 15 + 7]) <= 1);
    }
}
