// Stand-in (stubs/): the keyboard theme server that RemoteApi reads; see the class comment.
package themeserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the keyboard theme server that RemoteApi reads (its address comes from
 * ConfigKeys2, see strings.EncodedStrings). It listens on 127.0.0.1 only and serves:
 * GET /keyboards, the theme list computed from a folder with one sub-folder per theme (its name is
 * the theme id; theme.properties holds the colours and key shape, preview.png and background.png
 * the images), answered only when the "projectId" header matches; and GET /themes/&lt;id&gt;/&lt;file&gt;,
 * the images. Run: java themeserver.ThemeServer &lt;folder&gt; &lt;projectId&gt; &lt;port&gt;.
 */
public final class ThemeServer {
    private final HttpServer server;
    private final String projectId;
    private volatile File folder;

    public ThemeServer(File folder, String projectId, int port) throws IOException {
        this.folder = folder;
        this.projectId = projectId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/keyboards", this::list);
        server.createContext("/themes/", this::image);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves the themes of another folder from now on (a missing folder answers 500). */
    public void setFolder(File folder) {
        this.folder = folder;
    }

    public ThemeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        if (!projectId.equals(exchange.getRequestHeaders().getFirst("projectId"))) {
            send(exchange, 401, "application/json", "{\"message\":\"Unknown project\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File[] dirs = folder.listFiles(File::isDirectory);
        if (dirs == null) {
            send(exchange, 500, "application/json", "{\"message\":\"No themes\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Arrays.sort(dirs);
        List<Map<String, Object>> themes = new ArrayList<>();
        for (File dir : dirs) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(new File(dir, "theme.properties"))) {
                properties.load(in);
            }
            Map<String, Object> theme = new LinkedHashMap<>();
            theme.put("id", Integer.parseInt(dir.getName()));
            for (String key : properties.stringPropertyNames()) {
                String value = properties.getProperty(key);
                theme.put(key, key.endsWith("Dp") ? (Object) Integer.parseInt(value) : value);
            }
            theme.put("previewUrl", getBaseUrl() + "themes/" + dir.getName() + "/preview.png");
            theme.put("keyboardBackgroundUrl", getBaseUrl() + "themes/" + dir.getName() + "/background.png");
            themes.add(theme);
        }
        send(exchange, 200, "application/json", new Gson().toJson(themes).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File file = parts.length == 4 ? new File(new File(folder, parts[2]), parts[3]) : null;
        if (file == null || !file.isFile()) {
            send(exchange, 404, "application/json", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ThemeServer server = new ThemeServer(new File(args[0]), args[1], Integer.parseInt(args[2])).start();
        System.out.println("Theme server at " + server.getBaseUrl());
    }
}
