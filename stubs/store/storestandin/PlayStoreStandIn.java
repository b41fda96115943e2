// Stand-in for the app store's listing pages, which can't be reached from these machines: a small
// HTTP server on the JDK alone, on the loopback address. GET /store/apps/details?id=PACKAGE answers
// from a listings file (lines "package<TAB>yyyy-MM-dd", the package's last update): a listed
// package gets 200 and a page that carries its date where the app's store check reads it, an
// unlisted one 404. The app is pointed at it with -Dstore.url=http://127.0.0.1:PORT.
// Start: java stubs/store/storestandin/PlayStoreStandIn.java PORT stubs/store/listings.tsv
package storestandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PlayStoreStandIn {
    /** The date as the app parses it: "MMMM dd,yyyy", in English. */
    private static final DateTimeFormatter PAGE_DATE = DateTimeFormatter.ofPattern("MMMM dd,yyyy", Locale.ENGLISH);

    private final Map<String, LocalDate> lastUpdates = new HashMap<>();
    private final HttpServer server;

    /** Serves the listings file on this loopback port (0: any free port). */
    public PlayStoreStandIn(int port, Path listings) throws IOException {
        for (String line : Files.readAllLines(listings, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\t");
            if (fields.length == 2 && !line.startsWith("#")) {
                lastUpdates.put(fields[0], LocalDate.parse(fields[1]));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/store/apps/details", this::details);
        server.start();
    }

    /** The value for the app's store.url system property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void details(HttpExchange exchange) throws IOException {
        LocalDate lastUpdate = lastUpdates.get(packageOf(exchange.getRequestURI().getRawQuery()));
        String page;
        int status;
        if (lastUpdate == null) {
            status = 404;
            page = "<html><body>Not found</body></html>";
        } else {
            status = 200;
            page = "<html><body><div class=\"TKjAsc\"><div>Updated on</div><div class=\"xg1aie\">"
                    + PAGE_DATE.format(lastUpdate) + "</div></div></body></html>";
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String packageOf(String query) {
        if (query != null) {
            for (String parameter : query.split("&")) {
                if (parameter.startsWith("id=")) {
                    return URLDecoder.decode(parameter.substring(3), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PlayStoreStandIn store = new PlayStoreStandIn(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Store stand-in at " + store.url() + " (-Dstore.url=" + store.url() + ")");
    }
}
