// Stand-in for the app's remote site, http://m.carstore.example: a JDK HTTP server on 127.0.0.1
// that the app reaches through the JVM's http.proxyHost/http.proxyPort. It answers /ver.json,
// /index.html, the tracking upload (/buried), each `method` of /ask and /user that an Api class
// registers, from the data files in stubs/src/test/resources/server, and each picture (/pic/...)
// that those files name, as one small plain image. It does not check `sign`.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class FakeServer {

    /** One `method` of /ask or /user, or a path of its own: the request's parameters in, a JSON-able
     *  answer out (a String answer is sent as an HTML page). */
    public interface Method {
        Object answer(Map<String, String> params);
    }

    public static final Gson GSON = new Gson();
    /** The web bundle's version, as /ver.json gives it. */
    public static final String VERSION = "20261201";
    /** The /pic/... paths that the data files read so far name. */
    private static final Set<String> PICTURES = Collections.synchronizedSet(new HashSet<>());
    private static final Pattern PICTURE_URL = Pattern.compile("http://m\\.carstore\\.example(/pic/[^\"]+)");

    private final HttpServer http;
    private final Map<String, Method> methods = Collections.synchronizedMap(new HashMap<>());
    /** Uploaded tracking records, newest last. */
    public final List<Object> buried = Collections.synchronizedList(new ArrayList<>());
    /** The status /buried answers with (a test may set 500 to make the upload fail). */
    public volatile int buriedStatus = 200;

    private FakeServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fake-server");
            t.setDaemon(true);
            return t;
        }));
        HomeApi.install(this);
        EnquiryApi.install(this);
        UserApi.install(this);
        ShareApi.install(this);
    }

    /** Starts the server on a free loopback port and points the JVM's HTTP proxy at it. */
    public static FakeServer start() throws IOException {
        FakeServer server = new FakeServer();
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers `method` of the path /ask or /user, or, with a null method, the path itself. */
    public void register(String path, String method, Method answer) {
        methods.put(method == null ? path : path + "?" + method, answer);
    }

    /** Reads server/NAME.json from the data files as a list of objects, noting the pictures it names. */
    public static List<Map<String, Object>> data(String name) {
        Type type = new TypeToken<List<Map<String, Object>>>() { }.getType();
        String text;
        try (InputStream in = FakeServer.class.getResourceAsStream("/server/" + name + ".json")) {
            if (in == null) {
                throw new IllegalArgumentException("no data file " + name);
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Matcher m = PICTURE_URL.matcher(text); m.find(); ) {
            PICTURES.add(m.group(1));
        }
        return GSON.fromJson(text, type);
    }

    /** The one picture served for every path in PICTURES: a small PNG of one colour. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x90A4AE));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** {"flag": flag, "msg": msg}, to which an answer adds its fields. */
    public static Map<String, Object> reply(boolean flag, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (PICTURES.contains(path)) {
                send(ex, 200, "image/png", picture());
                return;
            }
            switch (path) {
                case "/ver.json":
                    send(ex, 200, "application/json", GSON.toJson(Map.of("version", VERSION)));
                    return;
                case "/index.html":
                    if (HomeApi.indexMissing) {
                        send(ex, 404, "text/plain", "not found");
                        return;
                    }
                    send(ex, 200, "text/html", "<html><head><title>好买车</title></head>"
                            + "<body><h1>好买车</h1><p>version " + VERSION + "</p></body></html>");
                    return;
                case "/buried":
                    if (buriedStatus == 200) {
                        buried.add(GSON.fromJson(params.get("jsonStr"), Object.class));
                    }
                    send(ex, buriedStatus, "application/json", GSON.toJson(reply(buriedStatus == 200, "")));
                    return;
                default:
                    Method method = methods.get(path + "?" + params.get("method"));
                    method = method != null ? method : methods.get(path);
                    Object answer = method == null ? null : method.answer(params);
                    if (answer instanceof String) {
                        send(ex, 200, "text/html", (String) answer);
                    } else if (method != null) {
                        send(ex, 200, "application/json", GSON.toJson(answer));
                    } else if (path.equals("/ask") || path.equals("/user")) {
                        send(ex, 200, "application/json",
                                GSON.toJson(reply(false, "unknown method " + params.get("method"))));
                    } else {
                        send(ex, 404, "text/plain", "not found");
                    }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
