/*
 * Stand-in for the maker's ad server, its consent server and the store listing page, none of which
 * can be reached here. Serves them on loopback from the data files beside it: the ads, the consent
 * information, the answer to a posted consent choice, the store page, and the pages and logos their
 * URLs name. "{base}" in a text file becomes this server's own address.
 *
 * Start: java stubs/server/standin/StandInServer.java [port] [data folder]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/app/getAds", "ads.json");
        ROUTES.put("/consent/privacy-policy", "consent.json");
        ROUTES.put("/consent/policy-button", "policy-button.json");
        ROUTES.put("/store/apps/details", "store.html");
    }

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> postedBodies = new CopyOnWriteArrayList<>();

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Bodies of the POST requests received, oldest first.
     */
    public List<String> postedBodies() {
        return postedBodies;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if ("POST".equals(exchange.getRequestMethod())) {
            postedBodies.add(body);
        }
        String path = exchange.getRequestURI().getPath();
        Path file = dataDir.resolve(ROUTES.getOrDefault(path, path.substring(1))).normalize();
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        byte[] content = Files.readAllBytes(file);
        String type = "image/png";
        if (!name.endsWith(".png")) {
            type = name.endsWith(".json") ? "application/json" : "text/html";
            content = new String(content, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("Stand-in server at " + new StandInServer(port, dataDir).baseUrl());
    }
}
