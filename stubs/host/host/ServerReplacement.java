// Replaces the servers that the app talks to, on 127.0.0.1, reached through the JVM's proxy settings
// (useAsProxy), so the app's URLs stay as they are: the promo server http://promo-server.example/ws/
// (StartActivity: registration, promoted apps, images), the exit-apps server http://apps.example/ws/
// (BackActivity: exit apps, images) and the number-lookup API http://number-api.example/api/number/
// (api.ApiService: getNumberInfo, getNumberDetails). Answers are built from the data files in
// stubs/data (on the class path as stubs-data/).
package host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class ServerReplacement {
    public final int port;
    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    // Each route asked ("GET host/path"), and the answers that a test sets in place of the data
    // files by route: a JSON body, or "" for 204 No Content.
    public final List<String> routes = new CopyOnWriteArrayList<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    final HttpServer server;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    ServerReplacement(HttpServer server) {
        this.server = server;
        port = server.getAddress().getPort();
    }

    public static ServerReplacement start(int port) {
        try {
            ServerReplacement s = new ServerReplacement(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.server.createContext("/", s::handle);
            s.server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String route = ex.getRequestMethod() + " " + host + uri.getPath();
        String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        routes.add(route);
        String given = answers.get(route);
        byte[] image;
        if (given != null) {
            send(ex, given.isEmpty() ? 204 : 200, "application/json", given.getBytes(StandardCharsets.UTF_8));
        } else if (route.equals("POST promo-server.example/ws/service/storeGCM/demo_studio")) {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : in.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            registrations.add(form);
            json(ex, Map.of("status", 0, "message", "registered"));
        } else if (route.equals("GET promo-server.example/ws/service/app_link/main_4/140")) {
            json(ex, apps("promo_apps.csv", "icon", "banner"));
        } else if (route.equals("GET apps.example/ws/service/app_link/exit_4/140")) {
            json(ex, apps("exit_apps.csv", "icon"));
        } else if (route.matches("GET (promo-server|apps)\\.example/ws/images/[\\w.-]+")
                && (image = data("images/" + uri.getPath().substring("/ws/images/".length()))) != null) {
            send(ex, 200, "image/png", image);
        } else if (route.matches("POST number-api\\.example/api/number/(info|details)")) {
            boolean details = route.endsWith("details");
            JsonElement m = GSON.fromJson(in, JsonObject.class).get("mobile");
            String mobile = m == null ? "" : m.getAsString();
            String[] best = null;
            for (String[] r : rows("numbering_plan.csv")) {
                if (mobile.startsWith(r[0]) && (best == null || r[0].length() > best[0].length())) best = r;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            if (best != null) {
                answer.put("mobileNumber", mobile);
                answer.put("state", best[2]);
                answer.put("serviceProvider", best[1]);
                answer.put("latitude", Double.parseDouble(best[3]));
                answer.put("longitude", Double.parseDouble(best[4]));
            }
            if (details) answer.put("status", best == null ? 1 : 0);
            if (best == null && !details) send(ex, 404, "application/json", new byte[0]);
            else json(ex, answer);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    // {"data":[{application_name, application_link, <imageKeys>}...]} from a data file; its two-field
    // lines (ac_link, privacy_link) become top-level keys.
    static Map<String, Object> apps(String file, String... imageKeys) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        out.put("data", list);
        for (String[] r : rows(file)) {
            if (r.length == 2) {
                out.put(r[0], r[1]);
                continue;
            }
            Map<String, String> app = new LinkedHashMap<>();
            app.put("application_name", r[0]);
            app.put("application_link", r[1]);
            for (int i = 0; i < imageKeys.length; i++) app.put(imageKeys[i], r[2 + i]);
            list.add(app);
        }
        return out;
    }

    static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : new String(data(file), StandardCharsets.UTF_8).split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.trim().split(","));
        }
        return rows;
    }

    static byte[] data(String name) throws IOException {
        try (InputStream in = ServerReplacement.class.getResourceAsStream("/stubs-data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static void json(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
