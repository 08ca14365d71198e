package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the app's backend, which cannot be had here: one small HTTP server on 127.0.0.1, listening
 * on every port the app's base URLs name, answering the paths the app calls in the envelope the app reads
 * ({"status":200,"data":...} or {"status":code,"msg":...}). Its state lives in memory, seeded from
 * seed.json beside it; it issues and checks SMS codes, creates users, claims tasks, keeps answers, comments,
 * likes, orders, addresses and every user's points log. It also plays the two calls of WeChat's web API that
 * the app makes (access_token and userinfo), for the WeChat accounts in the seed.
 *
 * Run alone: mvn -q compile exec:java -Dexec.mainClass=server.StandInServer
 */
public class StandInServer {
    public static final int[] PORTS = {8115, 8212, 8213, 8214, 8215, 8216};
    private static final Gson GSON = new Gson();
    private static StandInServer running;

    /** The data: seed.json, then changed by the requests. */
    JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    /** The last SMS code sent to each phone, until it is used. */
    final Map<String, String> smsCodes = new HashMap<>();

    interface Route {
        Object answer(Request request);
    }

    /** A refusal: the app shows msg. */
    static class Fault extends RuntimeException {
        final int status;

        Fault(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** An answer sent as it is, without the envelope (WeChat's web API). */
    static class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    StandInServer(JsonObject db) {
        this.db = db;
        new UserApi(this).register();
        new TaskApi(this).register();
        new QuizApi(this).register();
        new NewsApi(this).register();
        new MallApi(this).register();
    }

    /** Starts the stand-in once per process; later calls return the running one. */
    public static synchronized StandInServer startOnce() throws IOException {
        if (running == null) {
            StandInServer server = new StandInServer(loadSeed());
            server.listen("127.0.0.1");
            running = server;
        }
        return running;
    }

    public static StandInServer running() {
        return running;
    }

    /** Back to the seed's data, with no SMS codes pending. */
    public synchronized void reset() throws IOException {
        db = loadSeed();
        smsCodes.clear();
    }

    /** The code last sent to the phone (what its owner reads on the phone), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        startOnce();
        System.out.println("stand-in backend on 127.0.0.1, ports 8115 8212-8216");
    }

    static JsonObject loadSeed() throws IOException {
        File seed = new File(System.getProperty("standin.seed", "stubs/server/seed.json"));
        return JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void listen(String host) throws IOException {
        for (int port : PORTS) {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            http.createContext("/", this::handle);
            http.start();
            servers.add(http);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody()),
                exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement body;
        Route route = routes.get(path);
        if (route == null) {
            body = envelope(404, "没有这个接口：" + path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = route.answer(request);
                }
                if (data instanceof Raw) {
                    body = ((Raw) data).body;
                } else {
                    JsonObject ok = envelope(200, "成功");
                    ok.add("data", GSON.toJsonTree(data));
                    body = ok;
                }
            } catch (Fault fault) {
                body = envelope(fault.status, fault.getMessage());
            } catch (RuntimeException e) {
                body = envelope(500, "参数错误：" + e.getMessage());
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        return json;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- shared data helpers ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field has the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull()
                    && object.get(field).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    public List<JsonObject> filter(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(object);
            }
        }
        return rows;
    }

    /** The row as find gives it; none is a refusal with this message. */
    JsonObject found(String table, String field, Object value, String missing) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Fault(500, missing);
        }
        return row;
    }

    int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    public JsonObject user(int userId) {
        return found("users", "userId", userId, "用户不存在");
    }

    /** Adds (or, negative, takes) points and logs them; the log is the points statement and the notices. */
    void addPoints(JsonObject user, int points, String type) {
        user.addProperty("integral", String.valueOf(user.get("integral").getAsInt() + points));
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", user.get("userId").getAsInt());
        entry.addProperty("date", now());
        entry.addProperty("addorsubtract", points < 0 ? "积分减少" : "积分增加");
        entry.addProperty("integral", String.valueOf(Math.abs(points)));
        entry.addProperty("type", type);
        table("pointsLog").add(entry);
    }

    /** One page of the rows (1-based); pages is 0 when there are none. */
    static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** {pageNum, pages, list}: one page of the rows. */
    static JsonObject paged(List<JsonObject> rows, int page, int size) {
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, page, size)) {
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNum", page);
        result.addProperty("pages", pages(rows.size(), size));
        result.add("list", list);
        return result;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One request's parameters: the query, a form body, or a JSON body. */
    static class Request {
        private final Map<String, String> params = new HashMap<>();
        final JsonElement json;

        Request(String query, byte[] body, String contentType) {
            parse(query);
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json") && !text.isEmpty()) {
                json = JsonParser.parseString(text);
            } else {
                json = null;
                parse(text);
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        String get(String name) {
            return params.get(name);
        }

        String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fault(500, "缺少参数：" + name);
            }
            return value;
        }

        int number(String name) {
            return Integer.parseInt(need(name));
        }

        JsonObject body() {
            if (json == null || !json.isJsonObject()) {
                throw new Fault(500, "缺少请求体");
            }
            return json.getAsJsonObject();
        }
    }
}
