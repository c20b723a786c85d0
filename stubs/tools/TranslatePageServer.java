// Stand-in for the translation web page GpWebPageTranslator reads: a small local page server
// (com.sun.net.httpserver) answering the two pages it reads, the language list (?mui=sl&hl=<ui language>:
// one "language-item" per language, linking "./m?sl=<code>") and a translation (?sl=..&tl=..&q=..: the
// text in ".result-container"). The text is handed to Debian's apertium; the languages listed are those
// of the installed apertium pairs (`apertium -l`), named in the UI language.
// Run: java stubs/tools/TranslatePageServer.java [port]   (default 8090), then start the app with
// -Dtranslate.baseUrl=http://127.0.0.1:8090/m
package tools;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class TranslatePageServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("Translate page on http://127.0.0.1:" + port + "/m");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port, see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            int status = 200;
            String body;
            try {
                if (query.containsKey("q")) {
                    String result = translate(query.get("q"), query.getOrDefault("sl", "auto"), query.getOrDefault("tl", "en"));
                    if (result == null) {
                        status = 404;
                        body = page("<p>no apertium pair for " + escape(query.get("sl") + "-" + query.get("tl")) + "</p>");
                    } else {
                        body = page("<div class=\"result-container\">" + escape(result) + "</div>");
                    }
                } else {
                    body = languagePage(query.getOrDefault("hl", "en"));
                }
            } catch (Exception e) {
                status = 500;
                body = page("<p>" + escape(String.valueOf(e.getMessage())) + "</p>");
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String languagePage(String hl) throws IOException, InterruptedException {
        Locale display = Locale.forLanguageTag(hl.replace('_', '-'));
        TreeSet<String> codes = new TreeSet<>();
        for (Map.Entry<String, Map<String, String>> pair : pairs().entrySet()) {
            codes.add(pair.getKey());
            codes.addAll(pair.getValue().keySet());
        }
        StringBuilder items = new StringBuilder();
        items.append(item("auto", "Detect language", hl));
        for (String code : codes) {
            items.append(item(code, new Locale(code).getDisplayLanguage(display), hl));
        }
        return page("<div class=\"language-list\">" + items + "</div>");
    }

    private static String item(String code, String name, String hl) {
        return "<div class=\"language-item\"><a href=\"./m?sl=" + escape(code) + "&amp;hl=" + escape(hl) + "\">"
                + escape(name) + "</a></div>";
    }

    /** The translation, or null when no installed pair leads from sl (or, for "auto", from any language) to tl. */
    private static String translate(String text, String sl, String tl) throws IOException, InterruptedException {
        if (sl.equals(tl)) {
            return text;
        }
        Map<String, Map<String, String>> pairs = pairs();
        List<String> modes = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> pair : pairs.entrySet()) {
            String mode = pair.getValue().get(tl);
            if (mode != null && (sl.equals("auto") || sl.equals(pair.getKey()))) {
                modes.add(mode);
            }
        }
        if (modes.isEmpty()) {
            return null;
        }
        String best = modes.get(0);
        if (modes.size() > 1) {
            // "auto": the source whose pair leaves the fewest words unknown (apertium marks them with '*')
            int fewest = Integer.MAX_VALUE;
            for (String mode : modes) {
                String marked = apertium(mode, text, true);
                int unknown = marked.split("(^|\\s)\\*", -1).length - 1;
                if (unknown < fewest) {
                    fewest = unknown;
                    best = mode;
                }
            }
        }
        return apertium(best, text, false);
    }

    /** source code -> target code -> apertium mode, codes in ISO 639-1 ("en"), from `apertium -l`. */
    private static Map<String, Map<String, String>> pairs() throws IOException, InterruptedException {
        Map<String, String> twoLetter = new HashMap<>();
        for (String code : Locale.getISOLanguages()) {
            twoLetter.put(new Locale(code).getISO3Language(), code);
        }
        Map<String, Map<String, String>> pairs = new TreeMap<>();
        // sorted, so "spa-eng" is met before its variant "spa-eng_US" and is kept
        for (String mode : new TreeSet<>(List.of(run(List.of("apertium", "-l"), "").trim().split("\\s+")))) {
            String[] parts = mode.split("-");
            if (parts.length != 2) {
                continue;
            }
            String src = twoLetter.get(parts[0].split("_")[0]);
            String tgt = twoLetter.get(parts[1].split("_")[0]);
            if (src != null && tgt != null) {
                pairs.computeIfAbsent(src, k -> new TreeMap<>()).putIfAbsent(tgt, mode);
            }
        }
        return pairs;
    }

    private static String apertium(String mode, String text, boolean markUnknown) throws IOException, InterruptedException {
        List<String> command = markUnknown ? List.of("apertium", mode) : List.of("apertium", "-u", mode);
        return run(command, text).trim();
    }

    private static String run(List<String> command, String input) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Thread writer = new Thread(() -> {
            try (OutputStream in = process.getOutputStream()) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the program ended without reading all of it; its exit code tells
            }
        });
        writer.start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        writer.join();
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " failed");
        }
        return out;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String part : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String page(String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + content + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
