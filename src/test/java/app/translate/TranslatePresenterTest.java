/*
 * Runs TranslatePresenter against a local page server and records the view callbacks it makes.
 * Class setup starts TranslatePageServer, remembers the current translate.baseUrl system property
 * and points it at the server's "/m" path. Teardown stops the server, then restores the old
 * property or clears it if there was none, so later test classes see the value they started with.
 * Recorder.await waits for the first callback and requires exactly one.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tools.TranslatePageServer;

// The translator reads the local page server (apertium behind it) through the translate.baseUrl setting.
@RunWith(RobolectricTestRunner.class)
public class TranslatePresenterTest {
    private static HttpServer server;
    private static String runPage;

    @BeforeClass
    public static void startPage() throws Exception {
        server = TranslatePageServer.start(0);
        runPage = System.getProperty("translate.baseUrl");
        // The address is built from the port the server reports, so the 0 passed to start need not
        // be the port in use.
        System.setProperty("translate.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m");
    }

    @AfterClass
    public static void stopPage() {
        server.stop(0);
        if (runPage == null) System.clearProperty("translate.baseUrl");
        else System.setProperty("translate.baseUrl", runPage);
    }

    private static class Recorder implements TranslatePresenter.TranslateView {
        final List<Object> events = new ArrayList<>();

        @Override public void onLanListFailed() { events.add("lanListFailed"); }
        @Override public void onLanListLoaded(List<Lan> lanList) { events.add(lanList); }
        @Override public void onTranslateFailed() { events.add("translateFailed"); }
        @Override public void onTranslated(String text) { events.add(text); }

        /**
         * The main looper is drained every 20 ms until an event arrives or 30 seconds pass. The
         * size check then fails on a timeout (0 events) and on a second callback that has already
         * arrived.
         */
        Object await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30_000;
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, events.size());
            return events.get(0);
        }
    }

    @Test
    public void aLanguageWithoutTranslationFails() throws Exception {
        Recorder view = new Recorder();
        new TranslatePresenter(view).translate("Good morning", "en", "xx");
        assertEquals("translateFailed", view.await());
    }

    @Test
    public void languageListKeepsAutoAndTakesCodesFromTheLinks() throws Exception {
        Recorder view = new Recorder();
        new TranslatePresenter(view).loadLanList("en");
        @SuppressWarnings("unchecked")
        List<Lan> list = (List<Lan>) view.await();
        // "auto" is expected first, ahead of the codes taken from the server's links; the third
        // Lan value is the "en" passed to loadLanList.
        assertEquals("auto", list.get(0).getCode());
        assertTrue(list.contains(new Lan("en", "English", "en")));
        assertTrue(list.contains(new Lan("es", "Spanish", "en")));
    }
}
