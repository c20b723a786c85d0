package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

// Recognition through the OCR stand-in (tesseract behind it).
@RunWith(RobolectricTestRunner.class)
public class OcrHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static class Recorder implements OcrHelper.OcrCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onSuccess(String text) { events.add(text); }
        @Override public void onFailure() { events.add("failure"); }

        String await() throws InterruptedException {
            long end = System.currentTimeMillis() + 60_000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, events.size());
            return events.get(0);
        }
    }

    @Test
    public void printedLinesAreRecognisedEachFollowedByABlankLine() throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 300);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString("HELLO WORLD", 60, 110);
        g.drawString("SCANNED PAGE", 60, 210);
        g.dispose();
        File png = folder.newFile("page.png");
        ImageIO.write(image, "png", png);

        Recorder callback = new Recorder();
        OcrHelper.Companion.getInstance().recognizeText(png.getPath(), callback, "NULL");
        assertEquals("HELLO WORLD\n\nSCANNED PAGE\n\n", callback.await());
    }

    @Test
    public void anUnreadableImageReachesOnFailure() throws Exception {
        Recorder callback = new Recorder();
        OcrHelper.Companion.getInstance().recognizeText(new File(folder.getRoot(), "missing.png").getPath(), callback, "NULL");
        assertEquals("failure", callback.await());
    }
}
