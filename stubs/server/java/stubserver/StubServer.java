/*
 * Stand-in for the app's REST backend. The real backend runs the sites and commands the
 * devices and can't be had here, so this server answers the same HTTP API from state kept
 * in memory, seeded from seed.json (loaded from the classpath) each time it is started.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** A handler gets the request parameters and headers and returns the JSON reply. */
    interface Handler {
        JsonObject handle(Map<String, String> params, Map<String, String> headers);
    }

    static class User {
        int id;
        String account;
        String phone;
        String password;
        String userName;
        int status;
        int authority;
        int orgId;
        String workRole;
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<JsonObject> ores = new ArrayList<>();
        List<JsonObject> sites = new ArrayList<>();
        List<JsonObject> sensors = new ArrayList<>();
        transient List<String> images = new ArrayList<>();             // image file names the seed gives
        List<JsonObject> fans = new ArrayList<>();
        List<JsonObject> sprays = new ArrayList<>();
        List<JsonObject> cameras = new ArrayList<>();
        List<JsonObject> cars = new ArrayList<>();
        List<JsonObject> waterPoints = new ArrayList<>();
        List<JsonObject> routes = new ArrayList<>();
        List<JsonObject> tasks = new ArrayList<>();
        List<JsonObject> records = new ArrayList<>();
        List<JsonObject> fonds = new ArrayList<>();
        List<JsonObject> plays = new ArrayList<>();
        List<JsonObject> clocks = new ArrayList<>();
        List<JsonObject> problems = new ArrayList<>();
        List<JsonObject> papers = new ArrayList<>();
        List<JsonObject> accountMenus = new ArrayList<>();
        List<JsonObject> profiles = new ArrayList<>();
        List<JsonObject> regions = new ArrayList<>();
        List<JsonObject> helps = new ArrayList<>();
        List<JsonObject> pages = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
        List<JsonObject> alarms = new ArrayList<>();
        List<JsonObject> menus = new ArrayList<>();
        JsonObject appVersion;
        List<JsonObject> articles = new ArrayList<>();
        List<JsonObject> searches = new ArrayList<>();
    }

    static class Session {
        final int userId;
        final long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> handlers = new HashMap<>();

    // In-memory state; all access goes through synchronized methods or synchronized (this).
    private final List<User> users;
    private final Path files;                                           // uploaded files
    private final List<String> images;                                  // seed images, served as placeholders
    private final Map<String, String> codes = new HashMap<>();          // phone -> last SMS code
    private final Map<String, Session> sessions = new HashMap<>();      // token -> session
    private final Map<String, Integer> wxBindings = new HashMap<>();    // openId -> user id
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private Integer pendingBindUserId;                                  // last user logged in by code

    private StubServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        try {
            this.files = Files.createTempDirectory("stub-files").toRealPath();
        } catch (IOException e) {
            throw new IllegalStateException("cannot create the upload folder", e);
        }
        Seed seed = loadSeed();
        this.users = seed.users;
        this.images = seed.images;
        registerHandlers();
        Sites sites = new Sites(this, seed);
        sites.register(handlers);
        new Sensors(this, seed, sites).register(handlers);
        new Controls(this, seed).register(handlers);
        new Fleet(this, seed).register(handlers);
        new Duty(this, seed).register(handlers);
        new Study(this, seed).register(handlers);
        new Alarms(this, seed, sites).register(handlers);
        new Articles(this, seed).register(handlers);
        new Account(this, seed).register(handlers);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            StubServer server = new StubServer(http, executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Map<String, String> lastRequest(String path) {
        Map<String, String> params = lastRequests.get(path);
        return params == null ? null : new LinkedHashMap<>(params);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server running at " + server.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ---- endpoints ----

    private void registerHandlers() {
        handlers.put("app/sms/send", (p, h) -> sendCode(p, new JsonObject()));
        handlers.put("app/sms/code", (p, h) -> sendCode(p, "验证码已发送"));
        handlers.put("app/login/code", (p, h) -> loginByCode(p));
        handlers.put("app/login/phone", (p, h) -> loginByCode(p));
        handlers.put("app/login/password", (p, h) -> {
            String account = p.get("account");
            for (User u : users) {
                if (account != null && (account.equals(u.account) || account.equals(u.phone))
                        && u.password != null && u.password.equals(p.get("password"))) {
                    return ok(loginData(u));
                }
            }
            return fail("201", "账号或密码错误");
        });
        handlers.put("app/login/wx", (p, h) -> {
            Integer userId = wxBindings.get(p.get("openId"));
            User u = userId == null ? null : userById(userId);
            return u == null ? fail("10008", "该微信未绑定手机号") : ok(loginData(u));
        });
        handlers.put("app/wx/bind", (p, h) -> {
            if (isEmpty(p.get("openId")) || isEmpty(p.get("accessToken"))) {
                return fail("201", "参数错误");
            }
            if (pendingBindUserId == null) {
                return fail("201", "请先验证手机号");
            }
            wxBindings.put(p.get("openId"), pendingBindUserId);
            return ok("绑定成功");
        });
        handlers.put("app/register", (p, h) -> {
            String phone = p.get("phone");
            if (!codeMatches(phone, p.get("code"))) return fail("201", "验证码错误");
            if (userByPhone(phone) != null) return fail("201", "该手机号已注册");
            if (!passwordValid(p.get("password"))) return fail("201", "密码长度为6~18位");
            User u = new User();
            u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            u.account = phone;
            u.phone = phone;
            u.password = p.get("password");
            u.userName = phone;
            u.status = 1;
            u.authority = 1;
            u.orgId = 1;
            u.workRole = "2";
            users.add(u);
            codes.remove(phone);
            return ok("注册成功");
        });
        handlers.put("app/password/reset", (p, h) -> {
            String phone = p.get("phone");
            if (!codeMatches(phone, p.get("code"))) return fail("201", "验证码错误");
            User u = userByPhone(phone);
            if (u == null) return fail("201", "该手机号未注册");
            if (!passwordValid(p.get("password"))) return fail("201", "密码长度为6~18位");
            u.password = p.get("password");
            codes.remove(phone);
            return ok("修改成功");
        });
    }

    private JsonObject sendCode(Map<String, String> p, Object data) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("201", "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(data);
    }

    private JsonObject loginByCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!codeMatches(phone, p.get("code"))) return fail("201", "验证码错误");
        User u = userByPhone(phone);
        if (u == null) return fail("201", "该手机号未注册");
        codes.remove(phone);
        pendingBindUserId = u.id;
        return ok(loginData(u));
    }

    // ---- helpers ----

    /** The logged-in user for the request's token, or null if the token is unknown or expired. */
    User userOf(Map<String, String> headers) {
        String token = headers.get("token");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return userById(s.userId);
    }

    private JsonObject loginData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("phone", u.phone);
        user.addProperty("userName", u.userName);
        user.addProperty("status", u.status);
        user.addProperty("authority", u.authority);
        user.addProperty("orgId", u.orgId);
        user.addProperty("workRole", u.workRole);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("clientId", "client-" + u.id);
        data.add("user", user);
        return data;
    }

    private User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone != null && u.phone.equals(phone)).findFirst().orElse(null);
    }

    private boolean codeMatches(String phone, String code) {
        String expected = phone == null ? null : codes.get(phone);
        return expected != null && expected.equals(code);
    }

    private static boolean passwordValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 18;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Wraps a handler so that an unknown or expired token answers code "2". */
    Handler logged(Handler handler) {
        return (p, h) -> userOf(h) == null ? fail("2", Sites.LOGIN_EXPIRED) : handler.handle(p, h);
    }

    static JsonObject ok(Object data) {
        JsonObject reply = reply("200", "成功");
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    static JsonObject fail(String code, String message) {
        return reply(code, message);
    }

    private static JsonObject reply(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", null);
        return reply;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            if (path.startsWith("files/")) {
                sendFile(ex, path.substring("files/".length()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseParams(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
            } else if (type != null && type.startsWith("application/json")) {
                params.put("json", new String(body, StandardCharsets.UTF_8));   // a @Body JSON request
            } else {
                parseParams(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            JsonObject reply;
            synchronized (this) {
                lastRequests.put(path, params);
                Handler handler = handlers.get(path);
                reply = handler == null ? null : handler.handle(params, headers);
            }
            if (reply == null) {
                send(ex, 404, "{\"code\":\"404\",\"message\":\"Not Found\",\"data\":null}");
            } else {
                send(ex, 200, GSON.toJson(reply));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":\"500\",\"message\":\"服务器错误\",\"data\":null}");
        } finally {
            ex.close();
        }
    }

    private static void parseParams(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Text parts become parameters; a file part is kept under files/ and its parameter is the URL
     * the server serves it back from. A part with an empty file name is an empty parameter.
     */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find() && !file.group(1).isEmpty()) {
                into.put(name.group(1), keep(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Keeps a file under files/ and gives the URL the server serves it back from. */
    String keep(String name, byte[] content) {
        String stored = UUID.randomUUID().toString().replace("-", "") + "_" + name;
        try {
            Files.write(files.resolve(stored), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl() + "files/" + stored;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path file = files.resolve(name).normalize();
        byte[] bytes;
        if (file.startsWith(files) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        } else if (images.contains(name)) {
            // the seed ships no art: a menu icon is a disc, any other picture a block
            try (InputStream in = StubServer.class.getResourceAsStream(name.startsWith("menu_") ? "/placeholders/icon.png" : "/placeholders/picture.png")) {
                bytes = in.readAllBytes();
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Seed loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Seed seed = GSON.fromJson(text, Seed.class);
            Matcher image = Pattern.compile("\"([\\w.-]+\\.(?:png|jpg))\"").matcher(text);
            while (image.find()) seed.images.add(image.group(1));
            if (seed.users == null) seed.users = new ArrayList<>();
            if (seed.ores == null) seed.ores = new ArrayList<>();
            if (seed.sites == null) seed.sites = new ArrayList<>();
            if (seed.sensors == null) seed.sensors = new ArrayList<>();
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }
}
