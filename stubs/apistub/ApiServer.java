/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
 * that keeps its records in memory, loaded at start from seed.json beside this file, and answers
 * the paths the app calls with the envelope that wlkj.com.iboposdk.https.HttpsAPI reads:
 *   {"success": true, "data": ...}  or  {"success": false, "error": "text"}.
 * Requests are JSON objects of string params (POST); the version files are plain JSON (GET).
 * Start: java apistub.ApiServer [port] (see README); tests call ApiServer.start(0).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** A refused request; its message is the error text the app shows. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** The work of one path: the params in, the reply's data out. */
    public interface Route {
        JsonElement handle(JsonObject params) throws Refusal;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> rawRoutes = new HashMap<>();
    public final Store store;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(base());
        UserRoutes.register(this);
        ContentRoutes.register(this);
        LifeRoutes.register(this);
        OrgRoutes.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    /** Starts a server on the given loopback port (0: a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("API stand-in on " + api.base() + " (set -Dibopo.api.base=" + api.base() + ")");
    }

    /** This server's address, e.g. http://127.0.0.1:8086: the value of the SDK's ibopo.api.base. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** Serves path (without host, e.g. "ibopo-api/user/login") with route. */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves every path starting with prefix from the raw request (multipart uploads, files). */
    void onRaw(String prefix, HttpHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            for (Map.Entry<String, HttpHandler> raw : rawRoutes.entrySet()) {
                if (path.startsWith(raw.getKey())) {
                    raw.getValue().handle(exchange);
                    return;
                }
            }
            if (path.startsWith("product/")) {
                JsonElement file = store.file(path);
                reply(exchange, file == null ? 404 : 200, file == null ? "" : file.toString());
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            if (route == null) {
                envelope.addProperty("success", false);
                envelope.addProperty("error", "未知的请求: " + path);
            } else {
                try {
                    JsonElement data = route.handle(params(exchange));
                    envelope.addProperty("success", true);
                    envelope.add("data", data);
                } catch (Refusal refusal) {
                    envelope.addProperty("success", false);
                    envelope.addProperty("error", refusal.getMessage());
                }
            }
            reply(exchange, 200, envelope.toString());
        } catch (RuntimeException e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    private static JsonObject params(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        return new JsonParser().parse(body).getAsJsonObject();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
