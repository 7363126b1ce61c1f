/*
 * Stands in for every server the app talks to, as one plain JDK HTTP server on 127.0.0.1:
 * the content API (ContentApi), the player's config service, media feed and mediagen
 * (PlayerServices), the TV-provider sign-in back end (TveBackEnd), the reporting config services
 * and beacon collectors (Reporting), the downloads of images, flump animations, voice-over packs
 * and game pages (Downloads), and the connectivity probe. Answers are drawn from the files in
 * stubs/server/data; collectors keep what they receive (collected(), GET /_stub/collected).
 *
 * Start: java -cp target/stubserver stubserver.StubServer [port] [dataDir]  (port 0 = any free one)
 * In process: StubServer.start(port) or StubServer.shared(); stop() ends it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8095;
    private static StubServer shared;

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /** One request: method, decoded path and query, headers, body, and the host:port the client reached. */
    static final class Req {
        final String method, path, rawQuery, host;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;

        Req(HttpExchange ex, int port) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            body = ex.getRequestBody().readAllBytes();
            host = headers.getOrDefault("host", "127.0.0.1:" + port);
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The value of one cookie in the Cookie header, "" when absent. */
        String cookie(String name) {
            for (String part : header("Cookie").split("[;,]")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
            }
            return "";
        }
    }

    /** One answer. Text answers get {base} and {host} replaced by the address the client used. */
    static final class Res {
        final int status;
        final String type;
        final String text;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, String text, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.text = text;
            this.bytes = bytes;
        }

        static Res json(Object value) {
            return json(200, value);
        }

        static Res json(int status, Object value) {
            return new Res(status, "application/json; charset=utf-8", Json.write(value), null);
        }

        static Res text(String type, String text) {
            return new Res(200, type + "; charset=utf-8", text, null);
        }

        static Res bytes(String type, byte[] bytes) {
            return new Res(200, type, null, bytes);
        }

        static Res status(int status) {
            return new Res(status, "text/plain", "", null);
        }

        static Res notFound(String what) {
            return json(404, Json.of("error", "not found", "what", what));
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** What a collector received. */
    public static final class Hit {
        public final String collector, method, path, query, body;
        public final long time;

        Hit(String collector, Req r) {
            this(Json.of("collector", collector, "time", System.currentTimeMillis(), "method", r.method, "path", r.path,
                    "query", r.rawQuery, "body", r.bodyText()));
        }

        Hit(Map<String, Object> m) {
            collector = Json.str(m, "collector", "");
            time = Json.num(m, "time", 0);
            method = Json.str(m, "method", "");
            path = Json.str(m, "path", "");
            query = Json.str(m, "query", "");
            body = Json.str(m, "body", "");
        }

        Map<String, Object> asJson() {
            return Json.of("collector", collector, "time", time, "method", method, "path", path, "query", query, "body", body);
        }

        @Override
        public String toString() {
            return collector + " " + method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** Null in a handle on a server that another class loader of this JVM started (see shared()). */
    private final HttpServer http;
    private final int remotePort;
    private final Path data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    /** Image name -> colour of the placeholder that /images/<name>.png draws; filled by the parts. */
    final Map<String, String> imageColors = new ConcurrentHashMap<>();
    /** The catalog shared by the content API and the player services. */
    final Catalog catalog;

    private StubServer(int remotePort) {
        this.http = null;
        this.remotePort = remotePort;
        this.data = null;
        this.catalog = null;
    }

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        this.remotePort = 0;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        catalog = new Catalog(data("catalog.json"));
        catalog.addImageColors(imageColors);
        route("/generate_204", r -> Res.status(204));
        route("/_stub/collected", this::readBack);
        new ContentApi(this);
        new PlayerServices(this);
        new TveBackEnd(this);
        new Reporting(this);
        new Downloads(this);
        new IdentityBackEnd(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data in dataDir. */
    public static StubServer start(int port, Path dataDir) {
        try {
            StubServer s = new StubServer(port, dataDir);
            s.http.start();
            log("listening on " + s.baseUrl() + ", data from " + dataDir.toAbsolutePath());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a server with the data directory named by -Dstubserver.data, else stubs/server/data. */
    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    /**
     * One server for the whole JVM, on -Dstubserver.port (default 8095), started on first use. When
     * another class loader (a Robolectric sandbox, say) already serves that port, this returns a
     * handle on that server, whose collected() reads over HTTP.
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            int port = Integer.getInteger("stubserver.port", DEFAULT_PORT);
            try {
                shared = start(port);
            } catch (UncheckedIOException e) {
                if (!(e.getCause() instanceof java.net.BindException)) throw e;
                shared = new StubServer(port);
                if (shared.fetch("GET", "/generate_204") == null) throw e;
            }
        }
        return shared;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        if (args.length > 1) start(port, Paths.get(args[1]));
        else start(port);
    }

    public int port() {
        return http == null ? remotePort : http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** What the named collector received so far, oldest first ("" or null: every collector). */
    public List<Hit> collected(String collector) {
        List<Hit> out = new ArrayList<>();
        if (http == null) {
            String body = fetch("GET", "/_stub/collected?name=" + (collector == null ? "" : collector));
            for (Object o : Json.list(body == null ? null : Json.parse(body))) out.add(new Hit(Json.obj(o)));
            return out;
        }
        synchronized (hits) {
            for (Hit h : hits) if (collector == null || collector.isEmpty() || h.collector.equals(collector)) out.add(h);
        }
        return out;
    }

    public void clearCollected() {
        if (http == null) fetch("DELETE", "/_stub/collected");
        hits.clear();
    }

    /** A request to the server this handle stands for: the body of a 2xx answer, else null. */
    private String fetch(String method, String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            int status = c.getResponseCode();
            if (status >= 300) return null;
            return status == 204 ? "" : new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Registers a handler for a path, or for every path under it when the path ends in "/". */
    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Keeps what a collector received, and logs it. */
    void collect(String collector, Req r) {
        Hit h = new Hit(collector, r);
        hits.add(h);
        log("collected " + h);
    }

    Map<String, Object> data(String file) {
        return Json.obj(Json.parse(dataText(file)));
    }

    String dataText(String file) {
        try {
            return Files.readString(data.resolve(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    boolean dataExists(String file) {
        return Files.isRegularFile(data.resolve(file));
    }

    private Res readBack(Req r) {
        if (r.method.equals("DELETE")) {
            clearCollected();
            return Res.status(204);
        }
        List<Object> out = new ArrayList<>();
        for (Hit h : collected(r.q("name"))) out.add(h.asJson());
        return Res.json(out);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        Req r = null;
        try {
            r = new Req(ex, port());
            Handler h = find(r.path);
            res = h == null ? Res.notFound(r.path) : h.handle(r);
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            res = Res.json(500, Json.of("error", String.valueOf(e)));
        }
        byte[] body = res.bytes;
        if (res.text != null) {
            String host = r == null ? "127.0.0.1:" + port() : r.host;
            body = res.text.replace("{base}", "http://" + host).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = body.length == 0 || res.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, empty ? -1 : body.length);
        if (!empty) ex.getResponseBody().write(body);
        ex.close();
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        for (String p = path; h == null && !p.isEmpty(); ) {
            p = p.substring(0, p.lastIndexOf('/', p.length() - 2) + 1);
            h = routes.get(p);
            if (p.equals("/")) break;
        }
        return h;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }
}
