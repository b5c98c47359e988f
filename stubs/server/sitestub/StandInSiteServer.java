/*
 * Stand-in for the Tordelor site server, which can't be had here. It serves the app's API
 * endpoints (hello, site config, menus, legacy menus, sites, locate-site, device register and
 * unregister, and the messaging API's proximity messages and view reports), the site's pages
 * (HTML, the "pages" of the data file, by path) and its files
 * (the "files", sent as attachments) over HTTP on
 * loopback, computing each reply from the request and from a small
 * site data file (stubs/site-data.json). "{root}" in the data stands for this server's URL.
 * Hashes are digests of the data they describe, so they change when the file changes; the file
 * is read again whenever it changes on disk.
 *
 * Run: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=sitestub.StandInSiteServer
 *      [-Dexec.args="PORT stubs/site-data.json"]
 */
package sitestub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInSiteServer {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Path dataFile;
    private final HttpServer server;
    private final Map<String, ObjectNode> devices = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The request headers of the last page served, as the app sent them. */
    public volatile com.sun.net.httpserver.Headers lastPageHeaders;
    private long dataModified = -1;
    private JsonNode data;

    public StandInSiteServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInSiteServer start(Path dataFile, int port) throws IOException {
        StandInSiteServer s = new StandInSiteServer(dataFile, port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/site-data.json");
        System.out.println("Stand-in site server at " + start(data, port).rootUrl());
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Device ids that are registered now. */
    public java.util.Set<String> registeredDevices() {
        return devices.keySet();
    }

    private synchronized JsonNode data() throws IOException {
        long modified = Files.getLastModifiedTime(dataFile).toMillis() ^ Files.size(dataFile);
        if (data == null || modified != dataModified) {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            data = MAPPER.readTree(text.replace("{root}", rootUrl()));
            dataModified = modified;
        }
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonNode site = data();
            ObjectNode reply;
            switch (exchange.getRequestURI().getPath()) {
                case "/tordelor/hello.json": reply = hello(site); break;
                case "/tordelor/siteconfig.json": reply = wrap("siteconfig", site.path("siteConfig")); break;
                case "/tordelor/menus2.json": reply = wrap("menus", site.path("menus")); break;
                case "/tordelor/menus.json": reply = legacyMenus(site, query.get("menu")); break;
                case "/tordelor/sites.json": reply = sites(site); break;
                case "/tordelor/locatesite.json": reply = locateSite(site, query); break;
                case "/tordelor/register.json": reply = register(query); break;
                case "/tordelor/unregister.json": reply = unregister(query); break;
                default:
                    if (exchange.getRequestURI().getPath().matches("/msg/api/applications/[^/]*/[^/]*/proximity/messages(/[^/]+/views)?")) {
                        proximity(exchange, site, query);
                        return;
                    }
                    JsonNode file = site.path("files").path(exchange.getRequestURI().getPath());
                    if (file.isTextual()) {
                        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\""
                                + exchange.getRequestURI().getPath().replaceAll(".*/", "") + "\"");
                        send(exchange, 200, file.asText(), "text/plain; charset=utf-8");
                        return;
                    }
                    JsonNode page = site.path("pages").path(exchange.getRequestURI().getPath());
                    if (page.isTextual()) {
                        lastPageHeaders = exchange.getRequestHeaders();
                        exchange.getResponseHeaders().set("X-Tordelor-Page-UnreadMessageCount", site.path("unreadMessageCount").asText("0"));
                        send(exchange, 200, page.asText(), "text/html; charset=utf-8");
                    } else {
                        send(exchange, 404, "{}");
                    }
                    return;
            }
            send(exchange, 200, MAPPER.writeValueAsString(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, "{}");
        }
    }

    private ObjectNode hello(JsonNode site) {
        String root = rootUrl();
        ObjectNode response = MAPPER.createObjectNode();
        response.put("version", site.path("version").asText("1"));
        response.put("rootURL", root + "/");
        response.put("appURL", root);
        response.put("homeURL", root + "/home");
        response.put("authority", site.path("authority").asText());
        response.put("authfailedURL", root + "/authfailed");
        ObjectNode auth = site.path("authentication").deepCopy();
        auth.put("authority", site.path("authority").asText());
        auth.put("authURL", root + "/login?_ralletec_action=login");
        auth.put("authFailureURL", root + "/authfailed");
        response.set("authentication", auth);
        response.putObject("tabInfo").set("tabs", site.path("tabs"));
        response.set("modules", site.path("modules"));
        response.set("capabilities", site.path("capabilities"));
        ObjectNode endpoints = response.putObject("apiEndpoints");
        endpoints.put("site_config", root + "/tordelor/siteconfig.json");
        endpoints.put("menus", root + "/tordelor/menus2.json");
        endpoints.put("locate_site", root + "/tordelor/locatesite.json");
        endpoints.put("device_register", root + "/tordelor/register.json");
        endpoints.put("device_unregister", root + "/tordelor/unregister.json");
        endpoints.put("outbound_link", root + "/out");
        // The data may point an endpoint elsewhere, e.g. at another endpoint of this server.
        for (Iterator<Map.Entry<String, JsonNode>> it = site.path("endpoints").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            endpoints.put(e.getKey(), root + e.getValue().asText());
        }
        ObjectNode reply = wrap("hello", response);
        reply.put("deployHash", digest(site));
        reply.put("loginHash", digest(site.path("authentication")));
        putMenuHashes(reply, site);
        return reply;
    }

    private ObjectNode legacyMenus(JsonNode site, String menu) {
        ObjectNode response = MAPPER.createObjectNode();
        for (String name : new String[] {"user", "navigation"}) {
            if (menu == null || menu.equals(name)) {
                response.set(name, site.path("menus").path(name));
            }
        }
        ObjectNode reply = MAPPER.createObjectNode();
        reply.set("response", response);
        reply.put("stateHash", digest(site.path("menus")));
        reply.put("deployHash", digest(site));
        putMenuHashes(reply, site);
        reply.put("unreadMessageCount", site.path("unreadMessageCount").asText("0"));
        return reply;
    }

    private void putMenuHashes(ObjectNode reply, JsonNode site) {
        reply.put("navigationMenuAPIHash", digest(site.path("menus").path("navigation")));
        reply.put("userMenuAPIHash", digest(site.path("menus").path("user")));
        reply.put("siteConfigAPIHash", digest(site.path("siteConfig")));
    }

    private ObjectNode sites(JsonNode site) {
        ObjectNode response = MAPPER.createObjectNode();
        response.set("sitegroups", site.path("siteGroups"));
        response.set("sites", site.path("sites"));
        return wrap("sites", response);
    }

    /** Offers the first site of the site group nearest to lat/lon. */
    private ObjectNode locateSite(JsonNode site, Map<String, String> query) {
        if (query.get("lat") == null || query.get("lon") == null) {
            return error("locatesite", "missing_location", "Location needed", "lat and lon are required");
        }
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Iterator<Map.Entry<String, JsonNode>> it = site.path("siteGroups").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> group = it.next();
            JsonNode location = group.getValue().path("location");
            double km = distanceKm(lat, lon, location.path("lat").asDouble(), location.path("lon").asDouble());
            if (km < best) {
                best = km;
                nearest = group.getKey();
            }
        }
        ObjectNode response = MAPPER.createObjectNode();
        if (nearest == null) {
            return wrap("locatesite", response);
        }
        String groupTitle = site.path("siteGroups").path(nearest).path("title").asText();
        response.put("summary", String.format(java.util.Locale.ROOT, "%s is %.1f km away", groupTitle, best));
        for (Iterator<JsonNode> it = site.path("sites").elements(); it.hasNext(); ) {
            JsonNode candidate = it.next();
            if (nearest.equals(candidate.path("sitegroup").asText())) {
                ObjectNode prompt = response.putObject("prompt");
                prompt.put("message", "Switch to " + candidate.path("title").asText() + "?");
                prompt.put("confirmButtonTitle", "Switch");
                prompt.put("confirmButtonWebURL", candidate.path("rootURL").asText());
                prompt.put("cancelButtonTitle", "Stay");
                prompt.put("cancelButtonURL", rootUrl() + "/home");
                break;
            }
        }
        return wrap("locatesite", response);
    }

    private ObjectNode register(Map<String, String> query) {
        String deviceId = query.get("device_id");
        ObjectNode device = deviceId == null ? null : devices.get(deviceId);
        if (device == null || !device.path("pass_key").asText().equals(query.get("pass_key"))) {
            deviceId = UUID.randomUUID().toString();
            device = MAPPER.createObjectNode();
            device.put("device_id", deviceId);
            device.put("pass_key", token(16));
        }
        device.put("messaging_url", rootUrl() + "/msg");
        device.put("app_id", query.getOrDefault("app_id", ""));
        device.put("target_type", query.getOrDefault("platform", "android"));
        device.put("device_token", query.getOrDefault("device_token", ""));
        device.put("token", token(24));
        device.put("token_expires", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        devices.put(deviceId, device);
        ObjectNode response = device.deepCopy();
        response.remove("device_token");
        return wrap("register", response);
    }

    private ObjectNode unregister(Map<String, String> query) {
        ObjectNode device = query.get("device_id") == null ? null : devices.get(query.get("device_id"));
        if (device == null || !device.path("pass_key").asText().equals(query.get("pass_key"))) {
            return error("unregister", "unknown_device", "Unknown device", "No device with that id and pass key");
        }
        devices.remove(query.get("device_id"));
        return wrap("unregister", MAPPER.createObjectNode());
    }

    /** The proximity message fetches served, and the message views reported (each "uuid device_id viewed_at"). */
    public final java.util.concurrent.atomic.AtomicInteger proximityFetches = new java.util.concurrent.atomic.AtomicInteger();
    public final java.util.List<String> proximityViews = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The messaging API's proximity messages (the data file's "proximity" messages, for a device
     * registered here that sends its token) and their view reports (POST .../messages/:uuid/views).
     */
    private void proximity(HttpExchange exchange, JsonNode site, Map<String, String> query) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean known = false;
        for (ObjectNode device : devices.values()) {
            known |= ("Bearer " + device.path("token").asText()).equals(auth);
        }
        if (!known) {
            send(exchange, 401, "{\"errors\":[{\"title\":\"Unknown device\"}]}");
        } else if (path.endsWith("/views")) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{}");
                return;
            }
            String uuid = path.replaceAll(".*/messages/([^/]+)/views", "$1");
            proximityViews.add(uuid + " " + query.get("device_id") + " " + query.get("viewed_at"));
            send(exchange, 200, "{}");
        } else {
            proximityFetches.incrementAndGet();
            ObjectNode reply = MAPPER.createObjectNode();
            reply.set("data", site.path("proximity").path("messages"));
            send(exchange, 200, MAPPER.writeValueAsString(reply), "application/vnd.api+json");
        }
    }

    private static ObjectNode wrap(String command, JsonNode response) {
        ObjectNode reply = MAPPER.createObjectNode();
        reply.put("command", command);
        reply.set("response", response);
        return reply;
    }

    private static ObjectNode error(String command, String code, String title, String message) {
        ObjectNode reply = MAPPER.createObjectNode();
        reply.put("command", command);
        ObjectNode error = reply.putObject("error");
        error.put("code", code);
        error.put("title", title);
        error.put("message", message);
        return reply;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String digest(JsonNode node) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(node.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 8; i++) s.append(String.format("%02x", d[i]));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, String body, String contentType) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
