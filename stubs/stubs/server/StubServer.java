// Stand-in for the app's server (the real backend can't be had): the loopback HTTP server and its router.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loopback HTTP server answering the app's Retrofit interfaces from the in-memory {@link Backend}.
 * {@code StubServer.shared().baseUrl()} gives "http://127.0.0.1:PORT/"; the statics endpoint is the
 * same server, also reachable under "statics/".
 */
public final class StubServer {
    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        SupportRoutes.register(this);
        QuantityRoutes.register(this);
        NeoProRoutes.register(this);
        // Threads inherit daemon status: starting from a daemon thread makes the dispatcher a
        // daemon, so a test JVM or the start command can exit without calling stop().
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). All servers share {@link Backend#state()}. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not bind 127.0.0.1:" + port, e);
        }
    }

    /** One server per JVM, started on a free port at first use. */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(0);
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Backend backend() { return Backend.state(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) { if (shared == this) shared = null; }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("Stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing ---------------------------------------------------------------------------

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final String[] segs; final boolean auth; final Handler h;
        Route(String m, String pattern, boolean auth, Handler h) {
            this.method = m; this.segs = pattern.split("/"); this.auth = auth; this.h = h;
        }
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segs.length) return null;
            Map<String, String> p = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) p.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                else if (!segs[i].equals(path[i])) return null;
            }
            return p;
        }
    }

    /** Authenticated route: answers 401 without a bearer token. */
    void auth(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, true, h)); }

    /** Public route: the token, when sent, still selects the account. */
    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, false, h)); }

    /** Error answered as {"errorCode", "errorInfo"}, the body the app's error parser reads. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String code; final JsonObject body;
        ApiError(int status, String code, String info) {
            super(code);
            this.status = status; this.code = code;
            this.body = Json.obj("errorCode", code, "errorInfo", info);
        }
        ApiError(int status, JsonObject body) {
            super(String.valueOf(body)); this.status = status; this.code = null; this.body = body;
        }
    }

    static ApiError notFound(String what) { return new ApiError(404, "not.found", what + " not found"); }
    static ApiError bad(String info) { return new ApiError(400, "bad.request", info); }

    /** A non-JSON or non-200 answer. */
    static final class Resp {
        final int status; final byte[] body; final String type; final Map<String, String> headers = new LinkedHashMap<>();
        Resp(int status, byte[] body, String type) { this.status = status; this.body = body; this.type = type; }
        Resp header(String k, String v) { headers.put(k, v); return this; }
        static Resp json(int status, Object o) {
            return new Resp(status, Json.GSON.toJson(Json.el(o)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** One request: path parameters, query, headers, body and the caller's account. */
    static final class Req {
        final String method, path, base; final Map<String, String> query, params; final Headers headers; final byte[] raw;
        Backend.Account account;
        private JsonObject json;

        Req(String method, String path, String base, Map<String, String> query, Map<String, String> params, Headers headers, byte[] raw) {
            this.method = method; this.path = path; this.base = base; this.query = query; this.params = params; this.headers = headers; this.raw = raw;
        }
        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() ? null : v; }
        Double qd(String k) { String v = q(k); try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { throw bad(k); } }
        Integer qi(String k, int def) { String v = q(k); try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw bad(k); } }
        Long ql(String k) { String v = q(k); try { return v == null ? null : Long.valueOf(v); } catch (NumberFormatException e) { throw bad(k); } }
        String need(String k) { String v = q(k); if (v == null) throw bad("missing query parameter " + k); return v; }
        String p(String k) { return params.get(k); }
        long pl(String k) { try { return Long.parseLong(params.get(k)); } catch (NumberFormatException e) { throw notFound(k + " " + params.get(k)); } }
        String header(String k) { return headers.getFirst(k); }
        String text() { return new String(raw, StandardCharsets.UTF_8); }
        JsonObject body() {
            if (json == null) {
                try { json = Json.parseObj(text()); } catch (Exception e) { throw bad("body is not JSON"); }
            }
            return json;
        }
        Backend.Account acc() { if (account == null) throw new ApiError(401, "unauthorized", "missing authorization"); return account; }
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        try (InputStream in = ex.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            String path = rawPath.replaceAll("^/+", "").replaceAll("/+$", "");
            if (path.startsWith("statics/")) path = path.substring("statics/".length());
            String[] segs = path.split("/", -1);
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            resp = dispatch(method, path, segs, ex, raw);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Json.obj("errorCode", "internal.error", "errorInfo", String.valueOf(e)));
        }
        if (Boolean.getBoolean("stubs.server.log")) {
            System.err.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + resp.status);
        }
        Headers h = ex.getResponseHeaders();
        resp.headers.forEach(h::set);
        boolean noBody = resp.status == 204 || resp.status == 304 || resp.body == null || method.equals("HEAD");
        if (!noBody) h.set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
        ex.close();
    }

    private Resp dispatch(String method, String path, String[] segs, HttpExchange ex, byte[] raw) {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = r.match(method, segs);
            if (params == null) {
                if (r.match(r.method, segs) != null) pathKnown = true;
                continue;
            }
            Backend b = Backend.state();
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(method, path, "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/", query, params, ex.getRequestHeaders(), raw);
            synchronized (b) {
                b.logRequest(method + " " + path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : ""));
                req.account = b.accountForAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                if (r.auth && req.account == null) {
                    return Resp.json(401, Json.obj("errorCode", "unauthorized", "errorInfo", "missing or unknown bearer token"));
                }
                try {
                    Object out = r.h.handle(req);
                    if (out instanceof Resp) return (Resp) out;
                    if (out == null) return new Resp(204, null, null);
                    return Resp.json(200, out instanceof JsonElement ? out : Json.el(out));
                } catch (ApiError e) {
                    return Resp.json(e.status, e.body);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return pathKnown
                ? Resp.json(405, Json.obj("errorCode", "method.not.allowed", "errorInfo", method + " " + path))
                : Resp.json(404, Json.obj("errorCode", "not.found", "errorInfo", "no endpoint " + method + " " + path));
    }

    /** Decodes the query keeping a literal '+' (Retrofit leaves '+' of offsets unencoded). */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k.replace("+", "%2B"), StandardCharsets.UTF_8),
                  URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }
}
