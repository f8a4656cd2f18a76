/*
 * Replacement for the app's backend (stubs/server): a JDK HttpServer on 127.0.0.1 that keeps its
 * state in memory (Store) and answers the app's paths in the backend's envelope
 * {"errno":0,"content":"…","data":…}. The caller is known by the "token" header that login gives.
 */
package momo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MomoServer {

    /** Answers one path; what it returns becomes "data". */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A refusal: errno != 0, a readable content and, for some, data. */
    public static class Fail extends Exception {
        public final int errno;
        final Object data;

        public Fail(int errno, String content) {
            this(errno, content, null);
        }

        public Fail(int errno, String content, Object data) {
            super(content);
            this.errno = errno;
            this.data = data;
        }
    }

    /** A success that also says something in "content". */
    public static class Answer {
        final Object data;
        final String content;

        public Answer(Object data, String content) {
            this.data = data;
            this.content = content;
        }
    }

    /** One request: its form fields, uploaded files and the caller's user id (null if none). */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public String userid;

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** A field the request can't do without. */
        public String need(String name) throws Fail {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail(2, "缺少参数" + name);
            return v;
        }

        /** The caller's user id; refuses a request without a session. */
        public String self() throws Fail {
            if (userid == null) throw new Fail(401, "请先登录");
            return userid;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final File uploads;
    private HttpServer http;
    private String baseUrl;

    public MomoServer() {
        try {
            uploads = Files.createTempDirectory("momo-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserApi.register(this);
        ChatApi.register(this);
        ProfileApi.register(this);
        FeedApi.register(this);
        MessageApi.register(this);
        MeApi.register(this);
        FollowApi.register(this);
        LoginApi.register(this);
        store.lastUserId = store.users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(10000);
    }

    public MomoServer route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and points the app at it. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (String prefix : new String[]{"/protocol/", "/auth/", "/pay/"}) http.createContext(prefix, MeApi::servePage);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("momo.api", baseUrl);
        return baseUrl;
    }

    public String start() throws IOException {
        return start(0);
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Keeps an uploaded file and gives the URL it is served back at. */
    public String saveUpload(String name, byte[] bytes) throws IOException {
        String stored = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploads, stored).toPath(), bytes);
        return baseUrl + "uploads/" + stored;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                File f = new File(uploads, path.substring("/uploads/".length()));
                if (!f.isFile() || !f.getParentFile().equals(uploads)) {
                    send(ex, 404, new byte[0]);
                } else {
                    send(ex, 200, Files.readAllBytes(f.toPath()));
                }
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            Handler handler = routes.get(path);
            if (handler == null) {
                env.put("errno", 404);
                env.put("content", "没有这个接口: " + path);
                env.put("data", null);
            } else {
                try {
                    Req req = parse(ex);
                    Object result;
                    synchronized (store) {
                        result = handler.handle(req);
                    }
                    env.put("errno", 0);
                    if (result instanceof Answer) {
                        env.put("content", ((Answer) result).content);
                        env.put("data", ((Answer) result).data);
                    } else {
                        env.put("content", "ok");
                        env.put("data", result);
                    }
                } catch (Fail fail) {
                    env.put("errno", fail.errno);
                    env.put("content", fail.getMessage());
                    env.put("data", fail.data);
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null) req.userid = store.sessions.get(token);
        return req;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            String filename = between(headers, "filename=\"", "\"");
            if (filename != null) {
                req.files.put(name, content);
                req.fileNames.put(name, filename);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String text, String from, String to) {
        int a = text.indexOf(from);
        if (a < 0) return null;
        a += from.length();
        return text.substring(a, text.indexOf(to, a));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** For a person: java momo.server.MomoServer [port] */
    public static void main(String[] args) throws IOException {
        MomoServer server = new MomoServer();
        System.out.println("serving " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
