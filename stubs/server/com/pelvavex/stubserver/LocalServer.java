/*
 * A local stand-in for the app's backend (its real servers cannot be had): one HTTP server on
 * 127.0.0.1 that answers every host the app names, matching requests on the path alone. State is
 * kept in memory for the run; seed data is read from stubs/server/data. This class is the core:
 * routing, form/query/multipart parsing, the {"flag","msg","infos","data"} envelope, sessions
 * (known by the php_new_123sid field or query parameter) and the seed loader. Each area of the
 * backend is one class that adds its routes here (Accounts so far). The `sign` field is ignored.
 */
package com.pelvavex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {

    /** Answers one request: a JsonObject (sent as JSON), a Raw body, or null for "not found". */
    interface Route {
        Object answer(Request r) throws Exception;
    }

    /** A non-JSON answer, such as an image. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A file part of a multipart request. */
    static final class Upload {
        final String filename, type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** What the server keeps per session id: the logged-in user (null when none) and the area. */
    static final class Session {
        final String sid;
        Accounts.User user;
        String areaId = "", areaName = "";

        Session(String sid) {
            this.sid = sid;
        }
    }

    /** One parsed request: path, fields (query, form and multipart text parts) and files. */
    final class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The field's value, or "" when it is absent. */
        String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The session named by the request's session id, or null. */
        Session session() {
            return sessions.get(param("php_new_123sid"));
        }

        /** The logged-in user of the request's session, or null. */
        Accounts.User user() {
            Session s = session();
            return s == null ? null : s.user;
        }

        private void parseForm(String s) {
            if (s == null) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                params.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) return;
            byte[] b = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
            byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= b.length && b[pos + delim.length] != '-') {
                int start = pos + delim.length + 2;
                int next = indexOf(b, delim, start);
                int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) return;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, headEnd + 4, next);
                String name = find(head, "(?<!file)name=\"([^\"]*)\"");
                String filename = find(head, "filename=\"([^\"]*)\"");
                if (filename == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    String partType = find(head, "(?im)^content-type:\\s*(\\S+)");
                    files.put(name, new Upload(filename, partType == null ? "application/octet-stream" : partType, content));
                }
                pos = next;
            }
        }
    }

    static final Gson GSON = new Gson();
    static final String DATA_DIR = "stubs/server/data/";

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** The server's output; it stands in for the SMS gateway, among others. */
    final PrintStream out;
    final Accounts accounts;
    final Home home;
    final QuestionBank questionBank;
    final Points points;
    final Orders orders;
    final Courses courses;

    private LocalServer(int port, PrintStream out) throws IOException {
        this.out = out;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        route("/app_user/get_session_id/", r -> {
            Session s = new Session(UUID.randomUUID().toString().replace("-", ""));
            sessions.put(s.sid, s);
            JsonObject data = new JsonObject();
            data.addProperty("sid", s.sid);
            return ok("ok", data);
        });
        route("/placeholder/*", r -> placeholder(r.path));
        accounts = new Accounts(this);
        new Mine(this);
        courses = new Courses(this);
        new Cache(this);
        home = new Home(this);
        questionBank = new QuestionBank(this);
        points = new Points(this);
        new Lessons(this);
        orders = new Orders(this);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one), printing to System.out. */
    public static LocalServer start(int port) throws IOException {
        return start(port, System.out);
    }

    /** Starts a server that prints (e.g. "SMS to <phone>: <code>") to the given stream. */
    public static LocalServer start(int port, PrintStream out) throws IOException {
        return new LocalServer(port, out);
    }

    /** The base URL, for the system property youti.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Starts the server alone on the port given as the first argument and prints its URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** Adds a route; a path ending in "/*" takes every path below it. A trailing "/" is ignored. */
    void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /** What another path's route answers to this request (one area asking another); null when none serves it. */
    Object answer(String path, Request r) throws Exception {
        Route route = routes.get(key(path));
        return route == null ? null : route.answer(r);
    }

    /** The envelope: {"flag", "msg", "infos", "data"}; flags are numeric strings. */
    static JsonObject reply(String flag, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", message);
        o.addProperty("infos", message);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(String message, Object data) {
        return reply("1", message, data);
    }

    static JsonObject notLoggedIn() {
        return reply("-1", "请先登录", null);
    }

    /** Reads a seed file from stubs/server/data (the project root is the working directory). */
    static JsonElement seed(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_DIR + name)), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request r = new Request(ex);
            Route route = routes.get(key(r.path));
            if (route == null) route = routes.get(r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*");
            synchronized (this) {
                answer = route == null ? null : route.answer(r);
            }
            if (answer == null) {
                status = 404;
                answer = reply("0", "not found: " + r.path, null);
                out.println("404 " + r.path);
            }
        } catch (Exception e) {
            status = 500;
            answer = reply("0", String.valueOf(e), null);
            e.printStackTrace(out);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        ex.getResponseBody().write(raw.bytes);
        ex.close();
    }

    /** A plain solid PNG whose colour comes from the name: the art for seed and preset images. */
    private static Raw placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Raw("image/png", png.toByteArray());
    }

    private static String key(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
