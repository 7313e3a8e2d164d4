// Stand-in for the shop's real server, used for local runs and tests only (contract: gaps/api.md).
// This file: HTTP plumbing on 127.0.0.1, the {status,msg,result} envelope, token lookup, static files, uploads and downloads.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** One endpoint: returns an Ok or throws a Fail. */
    interface Handler {
        Ok handle(Req r) throws Exception;
    }

    static final class Ok {
        final String msg;
        final JsonElement result;

        Ok(String msg, JsonElement result) {
            this.msg = msg;
            this.result = result == null ? JsonNull.INSTANCE : result;
        }
    }

    /** A business error: answered with HTTP 200, the given status and msg, result null. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: query and body fields (form or multipart), uploaded files, the caller. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token = "";
        String base;
        Account.User user;

        /** Body field, else query parameter, trimmed; "" when absent. */
        String p(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final File dataDir;
    final JsonObject data;
    final SecureRandom random = new SecureRandom();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Catalogue catalogue;
    final Account account;
    final Orders orders;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private long nextId = 1000;

    private ShopServer(int port) throws IOException {
        dataDir = new File(System.getProperty("shop.server.data", "stubs/server/data"));
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, "shop.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        catalogue = new Catalogue(this);
        account = new Account(this);
        orders = new Orders(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts a server with fresh state from the data dir; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start: " + e, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String name, boolean auth, Handler handler) {
        routes.put(name, new Route(auth, handler));
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/Jsonapi/")) {
                api(ex, path.substring("/Jsonapi/".length()));
            } else if (path.equals("/public/tool/transapi.php")) {
                api(ex, "transapi");
            } else if (path.startsWith("/static/") || path.startsWith("/uploads/") || path.startsWith("/download/")) {
                file(ex, path);
            } else if (path.equals("/page/act/share.html")) {
                Req r = parse(ex);
                send(ex, 200, "text/html; charset=utf-8", catalogue.sharePage(r.p("article_id")).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Route route = routes.get(name);
        if (route == null) {
            send(ex, 404, "application/json; charset=utf-8", envelope("error", "接口不存在", JsonNull.INSTANCE, "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = parse(ex);
        String status = "success";
        String msg;
        JsonElement result = JsonNull.INSTANCE;
        try {
            r.user = account.byToken(r.token);
            if (r.user != null) {
                orders.sweep(r.user);
            }
            if (route.auth && r.user == null) {
                throw new Fail("nologin", "请先登录");
            }
            Ok ok = route.handler.handle(r);
            msg = ok.msg;
            result = ok.result;
        } catch (Fail f) {
            status = f.status;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            status = "error";
            msg = "服务器内部错误";
        }
        send(ex, 200, "application/json; charset=utf-8", envelope(status, msg, result, r.base).getBytes(StandardCharsets.UTF_8));
    }

    private static String envelope(String status, String msg, JsonElement result, String base) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("msg", msg == null ? "" : msg);
        env.add("result", out(result, base));
        return GSON.toJson(env);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        }
        // user_token: query, then form field or multipart part, then header.
        String token = r.query.get("user_token");
        if (isEmpty(token)) {
            token = r.form.get("user_token");
        }
        if (isEmpty(token)) {
            token = ex.getRequestHeaders().getFirst("user_token");
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (isEmpty(token) && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7);
        }
        r.token = token == null ? "" : token.trim();
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, crlf2, start);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                Matcher n = name.matcher(headers);
                if (n.find()) {
                    if (fileName.matcher(headers).find()) {
                        r.files.put(n.group(1), content);
                    } else {
                        r.form.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes = null;
        if (name.matches("[A-Za-z0-9_.-]+") && !name.startsWith(".")) {
            if (path.startsWith("/uploads/")) {
                bytes = uploads.get(name);
            } else {
                File f = new File(new File(dataDir, path.startsWith("/download/") ? "download" : "img"), name);
                bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Stores an uploaded image under a random name; returns its path ("/uploads/..."). */
    String saveUpload(byte[] bytes) {
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? ".png" : ".jpg";
        String name = hex(randomBytes(12)) + ext;
        uploads.put(name, bytes);
        return "/uploads/" + name;
    }

    // ---------------------------------------------------------------- JSON helpers

    /**
     * Copy of a result for the wire: members starting with "_" (server-side only) are left out and
     * paths of our own files ("/static/...", "/uploads/...", "/download/...") become absolute URLs of
     * the host the request came to. With base null it is a plain deep copy.
     */
    static JsonElement out(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (base == null || !m.getKey().startsWith("_")) {
                    o.add(m.getKey(), out(m.getValue(), base));
                }
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(out(x, base));
            }
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (base != null && p.isString()) {
            String s = p.getAsString();
            if (s.startsWith("/static/") || s.startsWith("/uploads/") || s.startsWith("/download/")) {
                return new JsonPrimitive(base + s);
            }
        }
        return p;
    }

    static JsonObject copy(JsonObject o) {
        return out(o, null).getAsJsonObject();
    }

    /** Builds an object from name/value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strings(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(new JsonPrimitive(s));
        }
        return a;
    }

    static <T> List<T> page(List<T> all, String page, String qty) {
        int p = Math.max(1, toInt(page, 1));
        int q = toInt(qty, 10);
        q = q <= 0 ? 10 : q;
        int from = (p - 1) * q;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + q)));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    /** "yyyy.MM.dd" (start of that day, or of the next day when endOfDay) in millis; 0 when malformed. */
    static long day(String s, boolean endOfDay) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
            f.setTimeZone(ZONE);
            return f.parse(s).getTime() + (endOfDay ? 86400000L : 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Splits a comma list keeping empty slots ("" gives one empty slot). */
    static String[] list(String s) {
        return s.split(",", -1);
    }

    static String at(String[] a, int i) {
        return i < a.length ? a[i].trim() : "";
    }

    byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String digest(String algorithm, String s) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Fail fail(String msg) {
        return new Fail("error", msg);
    }

    static Ok ok(String msg, JsonElement result) {
        return new Ok(msg, result);
    }
}
