/*
 * Runs a SafeBrowsingReporter end to end against a loopback HttpServer. A ResourceFetcher lambda
 * returns a canned MALWARE verdict for one script, the resource is added with request headers, and
 * sendReport posts to the server URL held in the zzawu config. The handler captures the body and
 * then opens a latch. The test checks that the threat, the script URL and the referer header name
 * appear in the body and that the cookie value does not.
 */
package app.ads.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzazn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The report goes to a server on this machine (127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class SafeBrowsingReporterTest {
    @Test
    public void resourceWithAThreatIsReportedWithItsSensitiveHeadersButNoCookie() throws Exception {
        AtomicReference<byte[]> posted = new AtomicReference<>();
        CountDownLatch received = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sb", exchange -> {
            posted.set(exchange.getRequestBody().readAllBytes());
            // -1 sends no response body; the latch opens only after the body is stored, so posted
            // is already set once await returns.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        server.start();
        try {
            zzawu config = new zzawu();
            config.oOOO00OO = "http://127.0.0.1:" + server.getAddress().getPort() + "/sb";
            config.Oooo0Oo = true;
            config.oOOO0O00.add("Referer");
            config.oOOO0O00.add("Cookie");
            String script = "http://ad.test/a.js";
            ResourceFetcher fetcher = (context, urls) -> Futures.immediateFuture(
                    Collections.singletonMap(script, "{\"matches\":[{\"threat_type\":\"MALWARE\"}]}"));
            SafeBrowsingReporter reporter = new SafeBrowsingReporter(RuntimeEnvironment.getApplication(),
                    new zzazn(1, 2, true), config, "http://ad.test/page", fetcher);
            Map<String, String> headers = new HashMap<>();
            // The header list names "Referer" while this request header is "referer"; the body
            // check below looks for the lower-case name.
            headers.put("referer", "http://ad.test/page");
            headers.put("Cookie", "session=secret");
            reporter.addResource(script, headers, 1);

            reporter.sendReport();

            assertTrue(received.await(10, TimeUnit.SECONDS));
            // ISO-8859-1 maps each byte to one char, so any body decodes without error.
            String body = new String(posted.get(), StandardCharsets.ISO_8859_1);
            assertTrue(reporter.hasThreats);
            assertTrue(body.contains("MALWARE") && body.contains(script) && body.contains("referer"));
            assertFalse(body.contains("secret"));
        } finally {
            server.stop(0);
        }
    }
}
