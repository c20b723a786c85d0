// Stand-in for the session-report endpoints (SessionEventReporter): a small local receiver that
// takes each report POSTed to it, prints it and answers 200.
// Run: java stubs/tools/SessionReceiver.java [port]   (default 8089), then start the app with
// -Dsession.primaryHost=127.0.0.1:8089 -Dsession.urlFormat=http://%s/evets/e1/
package tools;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SessionReceiver {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            }
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("Session receiver on http://127.0.0.1:" + port + "/");
    }
}
