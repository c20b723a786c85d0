/*
 * Checks that OcrHelper reports a missing image file through onFailure. Recorder collects callback
 * results; await pumps the main looper in 20 ms steps until a result arrives or a minute passes,
 * then requires exactly one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Recognition through the OCR stand-in (tesseract behind it); the success path runs through
// OcrDetailsActivityTest.
@RunWith(RobolectricTestRunner.class)
public class OcrHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static class Recorder implements OcrHelper.OcrCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onSuccess(String text) { events.add(text); }
        @Override public void onFailure() { events.add("failure"); }

        /**
         * Idling the main looper delivers results posted there, and the sleep gives work on other
         * threads time to finish. A second result that has already arrived fails the size check.
         */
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
    public void anUnreadableImageReachesOnFailure() throws Exception {
        Recorder callback = new Recorder();
        // The path points into an empty temporary folder, so the image file does not exist.
        OcrHelper.Companion.getInstance().recognizeText(new File(folder.getRoot(), "missing.png").getPath(), callback, "NULL");
        assertEquals("failure", callback.await());
    }
}
