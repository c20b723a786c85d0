/*
 * Performs network requests on a fixed pool of daemon threads. add queues perform for the request
 * and returns at once. perform opens the connection, sets the headers, sends any body, reads the
 * whole reply and collects the response headers. It then calls the request's deliverResponse or
 * deliverError on the worker thread.
 */
package app.ads.render;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs added requests on its own worker threads over URLConnection and delivers each answer (or
 * the error: an exception, or an HTTP status of 400 and above) on the worker thread.
 */
public class HttpQueue {
    public final ExecutorService executor;

    public HttpQueue(int threads) {
        // Daemon threads do not keep the JVM alive; every worker is named HttpQueue.
        this.executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "HttpQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> NetworkRequest<T> add(NetworkRequest<T> request) {
        // The same request object is returned at once, and the work itself runs later on a worker.
        executor.execute(() -> perform(request));
        return request;
    }

    public void perform(NetworkRequest<?> request) {
        try {
            URLConnection connection = new URL(request.url).openConnection();
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A non-HTTP connection, such as a file URL, has no status, so it counts as 200.
            int statusCode = 200;
            InputStream in;
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                http.setRequestMethod(NetworkRequest.methodName(request.method));
                byte[] body = request.getBody();
                if (body != null) {
                    // setDoOutput must come before getOutputStream; try-with-resources closes the
                    // stream before the response code is read.
                    http.setDoOutput(true);
                    try (OutputStream out = http.getOutputStream()) {
                        out.write(body);
                    }
                }
                statusCode = http.getResponseCode();
                in = statusCode >= 400 ? http.getErrorStream() : http.getInputStream();
            } else {
                in = connection.getInputStream();
            }
            byte[] data = readAll(in);
            Map<String, String> headers = new HashMap<>();
            // Only the first value of each header is kept, and the null key that HttpURLConnection
            // uses for the status line is skipped.
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null && !field.getValue().isEmpty()) {
                    headers.put(field.getKey(), field.getValue().get(0));
                }
            }
            // The error body is read but not passed on. A 404, for example, reaches the request
            // only as an IOException that names the status and the URL.
            if (statusCode >= 400) {
                request.deliverError(new IOException("HTTP " + statusCode + " for " + request.url));
            } else {
                request.deliverResponse(request.parseResponse(statusCode, headers, data));
            }
        } catch (Exception e) {
            // Any failure ends here as an error delivery, including one thrown by parseResponse or
            // deliverResponse.
            request.deliverError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getErrorStream can return null when the server sent no body; that case yields an empty
        // array.
        if (in == null) {
            return out.toByteArray();
        }
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
