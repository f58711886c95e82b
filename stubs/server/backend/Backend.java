// Stand-in for the app's REST backend: the API server behind config.AppConfig (…/yryjapi/v2, …/yryjapi/versions) and
// its download host (versionInfo.xml, the APK), with the images its data points at. A JDK HTTP server on in-memory
// state (db) seeded from seed.json; every answer is the envelope {"result":0,"errmsg":"","data":..}, errors are HTTP
// 200 with result != 0 (the app parses only status 200). Each API area is a class that registers its routes in the
// constructor below and keeps its seed data under its own keys of seed.json.
// Run alone: java -cp <classes>:<class path> backend.Backend [port]   (prints its URL)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.node.TextNode;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    public static final String API = "/yryjapi/v2";
    public static final ObjectMapper JSON = new ObjectMapper();
    /** Strings in answers that start with one of these are paths served here; they go out as absolute URLs, so data follows the port. */
    static final String[] SERVED = {"/img/", "/page/"};

    /** The state: a copy of seed.json that the routes read and change. */
    public ObjectNode db;
    /** Last SMS text sent to each phone (also printed on the console). */
    public final Map<String, String> sms = new ConcurrentHashMap<String, String>();
    /** "METHOD /path?query" of every request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Uploaded files by path (/img/…); any other /img/ path gets the placeholder image. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    private final List<Route> routes = new ArrayList<Route>();
    private HttpServer server;
    private ExecutorService pool;
    private static byte[] placeholder;

    public Backend() {
        reset();
        on("GET", "/img/*", c -> file("image/jpeg", files.containsKey(c.path) ? files.get(c.path) : placeholder()));
        // One line per API area.
        StartupApi.register(this);
        DriverApi.register(this);
        WalletApi.register(this);
        SmartBoxApi.register(this);
        StoreApi.register(this);
        AuthApi.register(this);
        ProfileApi.register(this);
        TradeApi.register(this);
        CarApi.register(this);
    }

    /** Reloads the state from the seed file: yryj.seed, else stubs/server/backend/seed.json under the working directory. */
    public synchronized void reset() {
        try {
            db = (ObjectNode) JSON.readTree(new File(System.getProperty("yryj.seed", "stubs/server/backend/seed.json")));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        sms.clear();
        requests.clear();
        files.clear();
    }

    /** Starts on the given port, or a free one for 0. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    // ---- for the API areas ----

    /** What a route answers: data (put in the envelope) or a Reply from fail() or file(). */
    public interface Handler { Object handle(Call c) throws Exception; }

    /** Registers a route; a pattern segment {name} is a path variable, a last segment * takes the rest. First match wins. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    public ArrayNode list(String key) {
        return (ArrayNode) db.get(key);
    }

    /** The elements of an array whose field has the given text. */
    public static List<JsonNode> all(JsonNode array, String field, String value) {
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode n : array) if (value.equals(n.path(field).asText())) found.add(n);
        return found;
    }

    public static JsonNode find(JsonNode array, String field, String value) {
        List<JsonNode> found = all(array, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The driver named by path variable {id} when the query's token is that driver's, else null. */
    public JsonNode driver(Call c) {
        JsonNode d = find(list("drivers"), "id", c.var("id"));
        return d != null && d.path("token").asText().equals(c.q("token")) ? d : null;
    }

    public void sms(String phone, String text) {
        sms.put(phone, text);
        System.out.println("[短信] " + phone + ": " + text);
    }

    public static Reply fail(int result, String errmsg) {
        return envelope(200, result, errmsg, null);
    }

    public static Reply file(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    /** A small JPEG made once (a gradient), served for every image path. */
    static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, (40 + x) << 16 | (120 + y) << 8 | 220);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    public static final class Call {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<String, String>(), query = new HashMap<String, String>();
        public final byte[] body;

        Call(String method, String path, String rawQuery, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
        }

        public String var(String name) { return vars.get(name); }

        /** A query parameter, "" when absent. */
        public String q(String name) { return query.containsKey(name) ? query.get(name) : ""; }

        public String text() { return new String(body, UTF_8); }

        /** The body as JSON, an empty object when there is none. */
        public JsonNode json() throws IOException { return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(text()); }
    }

    public record Reply(int status, String type, byte[] body) {}

    private record Route(String method, String[] parts, Handler handler) {
        boolean matches(String[] segs, Map<String, String> vars) {
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*") && i == parts.length - 1) return segs.length > i;
                if (i >= segs.length) return false;
                String seg = URLDecoder.decode(segs[i].replace("+", "%2B"), UTF_8);
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), seg);
                else if (!parts[i].equals(seg)) return false;
            }
            return segs.length == parts.length;
        }
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath(), rawQuery = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + URLDecoder.decode(ex.getRequestURI().toString(), UTF_8));
            r = dispatch(ex.getRequestMethod(), path, rawQuery, ex.getRequestBody().readAllBytes());
        } catch (Exception e) {
            e.printStackTrace();
            r = fail(1, "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length);
        ex.getResponseBody().write(r.body());
        ex.close();
    }

    private synchronized Reply dispatch(String method, String path, String rawQuery, byte[] body) throws Exception {
        String[] segs = path.split("/");
        for (Route route : routes) {
            Call c = new Call(method, URLDecoder.decode(path.replace("+", "%2B"), UTF_8), rawQuery, body);
            if (!route.method().equals(method) || !route.matches(segs, c.vars)) continue;
            Object data = route.handler().handle(c);
            if (data instanceof Reply) return (Reply) data;
            return envelope(200, 0, "", served(data instanceof JsonNode ? (JsonNode) data : JSON.valueToTree(data)));
        }
        System.out.println("[backend] no route: " + method + " " + path);
        return envelope(404, 404, "没有这个接口: " + method + " " + path, null);
    }

    private static Reply envelope(int status, int result, String errmsg, JsonNode data) {
        ObjectNode e = JSON.createObjectNode();
        e.put("result", result);
        e.put("errmsg", errmsg);
        e.put("data", data);
        return new Reply(status, "application/json; charset=UTF-8", e.toString().getBytes(UTF_8));
    }

    /** A copy of n with every served path made an absolute URL of this server. */
    private JsonNode served(JsonNode n) {
        if (n == null) return null;
        if (n.isTextual()) {
            for (String p : SERVED) if (n.getTextValue().startsWith(p)) return TextNode.valueOf(url() + n.getTextValue());
        } else if (n.isArray()) {
            ArrayNode a = JSON.createArrayNode();
            for (JsonNode e : n) a.add(served(e));
            return a;
        } else if (n.isObject()) {
            ObjectNode o = JSON.createObjectNode();
            for (Iterator<Map.Entry<String, JsonNode>> it = n.getFields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> f = it.next();
                o.put(f.getKey(), served(f.getValue()));
            }
            return o;
        }
        return n;
    }
}
