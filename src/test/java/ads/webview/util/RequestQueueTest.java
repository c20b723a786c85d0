/*
 * Runs RequestQueue against a local HTTP server started fresh for each test on a free loopback
 * port. One path echoes the method, the X-Test header and the body; a second path answers 404 with
 * no body. The tests check that request and get complete their futures with the response text, and
 * that an error status fails the future with the code in its message. They also check that the
 * static fetch reads a file URL into an AdResponse.
 */
package ads.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.ads.render.AdResponse;

/** Requests go to a server on this machine (127.0.0.1) or to a file URL only. */
@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back into base so runs do
        // not collide on a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The header is echoed exactly as getFirst returns it, so a missing header shows as
            // the text null; the GET check relies on that.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + " "
                    + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            // The exact byte length is announced, and the try block closes the body stream, which
            // completes the exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 tells the server that no response body follows.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postRequestReturnsTheResponseTextAndLogsItsMethod() throws Exception {
        // The Ads tag is made loggable at verbose so that ShadowLog records the request log line
        // checked below.
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        RequestQueue queue = new RequestQueue(RuntimeEnvironment.getApplication());

        // Method 1 with a header map and a body arrives as a POST. The non-ASCII body checks that
        // the bytes travel and come back as UTF-8.
        String answer = queue.request(1, base + "/echo", Collections.singletonMap("X-Test", "h1"),
                "päyload".getBytes(StandardCharsets.UTF_8)).get(10, TimeUnit.SECONDS);

        assertEquals("POST h1 päyload", answer);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("Http request: POST " + base)));
        // get with null headers sends a GET with no X-Test header and no body, so the echo is the
        // method, null and an empty body.
        assertEquals("GET null ", queue.get(base + "/echo", null).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void failedRequestFailsItsFuture() throws Exception {
        RequestQueue queue = new RequestQueue(RuntimeEnvironment.getApplication());
        try {
            // fail runs only if the 404 leaves the future successful; the cause's message must
            // carry the status code.
            queue.get(base + "/missing", null).get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause().getMessage().contains("404"));
        }
    }

    @Test
    public void fetchReadsAFileUrl() throws Exception {
        File file = File.createTempFile("fetch", ".txt");
        Files.write(file.toPath(), "data".getBytes(StandardCharsets.UTF_8));
        // A queue is constructed on the application context before the static fetch is used; the
        // instance itself is not kept.
        new RequestQueue(RuntimeEnvironment.getApplication());

        AdResponse response = RequestQueue.fetch(file.toURI().toString()).get(10, TimeUnit.SECONDS);

        assertArrayEquals("data".getBytes(StandardCharsets.UTF_8), response.data);
        file.delete();
    }
}
