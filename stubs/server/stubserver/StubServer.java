/*
 * Stand-in for the app's company server (KeyUitls.url, and the fixed URLs that NetUtils posts to)
 * and for the Qiniu upload host. Not the real service: state is kept in memory, started from a
 * seed JSON file; SMS codes are printed on the console instead of being sent.
 * Run: StubServer PORT SEED.json (see README).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** The HTTP side, the tables, and the helpers that the domain classes (Users, Cargo, Notices, Ships) use. */
public class StubServer {
    interface Route {
        JsonObject call(Map<String, String> p);
    }

    private static final String[] PREFIXES = {"/app/", "/lxsy/", "/api/"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Table name → records (users, boats, bankCards, trades, coupons, userCoupons, messages, ...). */
    public final Map<String, List<JsonObject>> db = new HashMap<>();
    public String servicePhone = "";
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>(); // phone → {code, expiry millis}
    final Map<String, byte[]> files = new HashMap<>(); // Qiniu key → bytes
    final Map<String, String> fileNames = new HashMap<>(); // Qiniu key → uploaded file's name
    final Set<String> tokens = new HashSet<>();
    final Random random = new Random();
    int faqTurn;
    boolean verbose;
    String host = "127.0.0.1";
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer PORT SEED.json");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), args[1]);
        s.verbose = true;
        System.out.println("Stand-in server (not the real one) on http://127.0.0.1:" + s.port() + " seeded from " + args[1]);
    }

    /** Starts a server on the port (0 = any free one) with the seed file's records. */
    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer();
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            s.load(JsonParser.parseReader(r).getAsJsonObject());
        }
        Users.register(s);
        Cargo.register(s);
        Notices.register(s);
        Ships.register(s);
        Uploads.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String lastSms(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** The records of a table (a live list: take the server's lock to change it while it runs). */
    public synchronized List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of the table whose field has this value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject o : table(table)) if (textOf(o, field).equals(String.valueOf(value))) return o;
        return null;
    }

    /** A step of the shipper's side (no client here): moves the waybill to the status, as waybill/updateWaybill does. */
    public synchronized void setWaybillStatus(Object id, int status) {
        Cargo.setStatus(this, find("waybills", "id", id), status);
    }

    private void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            }
        }
        servicePhone = seed.has("servicePhone") ? seed.get("servicePhone").getAsString() : "";
        for (JsonObject u : table("users")) Users.fill(u);
        for (JsonObject b : table("bookings")) Cargo.fillBooking(b);
        for (JsonObject w : table("waybills")) Cargo.fill(this, w);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (hostHeader != null) host = hostHeader;
                if (path.startsWith("/files/")) {
                    Uploads.serve(this, ex, path.substring(7).replaceAll("^/+", ""));
                    return;
                }
                if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                    Uploads.upload(this, ex, body);
                    return;
                }
                String name = null;
                for (String prefix : PREFIXES) if (path.startsWith(prefix)) name = path.substring(prefix.length());
                Route route = name == null ? null : routes.get(name);
                Map<String, String> p = params(ex, body);
                if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " " + p);
                JsonObject answer = route == null ? fail("no such path: " + path) : route.call(p);
                send(ex, route == null ? 404 : 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8", GSON.toJson(fail(e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query, form (x-www-form-urlencoded) and JSON body fields, all as text. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    // ---- answers ----

    static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "成功");
        if (result != null) o.add("result", result);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    // ---- records ----

    /** Adds the record with the next id of its table and returns it. */
    JsonObject insert(String table, JsonObject r) {
        long max = 0;
        for (JsonObject o : table(table)) max = Math.max(max, (long) numberOf(o, "id"));
        r.addProperty("id", max + 1);
        if (!r.has("createtime")) r.addProperty("createtime", now());
        table(table).add(r);
        return r;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Double.compare(numberOf(b, "id"), numberOf(a, "id")));
        return sorted;
    }

    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table(table)) if (textOf(o, field).equals(String.valueOf(value))) rows.add(o);
        return rows;
    }

    JsonObject message(Object uid, String type, String title, String msg, Object identifier) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", String.valueOf(uid));
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("msg", msg);
        m.addProperty("identifier", String.valueOf(identifier));
        m.addProperty("read", 0);
        return insert("messages", m);
    }

    /** Makes a new six-digit code for the phone and prints it (the SMS gateway's part). */
    String newSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        System.out.println("[SMS] " + phone + " code " + code);
        return code;
    }

    /** True when the code is the unexpired one sent to the phone; it is used up then. */
    boolean useSms(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        smsCodes.remove(phone);
        return true;
    }

    String realm() {
        return "http://" + host + "/files/";
    }

    // ---- values ----

    static String textOf(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double numberOf(JsonObject o, String f) {
        return num(textOf(o, f));
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String later(double hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (hours * 3600_000)));
    }

    static String sha1(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kilometres between two points given as longitude and latitude degrees. */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
