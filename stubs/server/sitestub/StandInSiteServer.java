/*
 * Stand-in for the Tordelor site server, which can't be had here. It serves the app's API
 * endpoints (hello, site config, menus, legacy menus, sites, locate-site, device register and
 * unregister, and the messaging API's proximity messages and view reports), the site's pages
 * (HTML, the "pages" of the data file, by path, with the unread count and the menu hashes in
 * their headers) and its files
 * (the "files", sent as attachments; pages carry an ETag, answer a matching If-None-Match with 304
 * and take their refresh headers from the data's "pageRefresh"; "protected" pages behind Basic or
 * Digest authentication for the "users"; the "images" as placeholder PNGs; the messaging server's
 * "messaging" paths under /msg for a registered device's token; the Parse stand-in under /parse/) and
 * sign-in (the "login" data: the site's login page and its form, the login API, the logout URLs
 * it hands out, the hello's authentication following the device's session) over HTTP on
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
    /** Digest nonces this server issued. */
    private final java.util.Set<String> nonces = ConcurrentHashMap.newKeySet();
    /** The request headers of the last page served, as the app sent them. */
    public volatile com.sun.net.httpserver.Headers lastPageHeaders;
    /** The method and body of the last page request. */
    public volatile String lastPageMethod;
    public volatile String lastPageBody;
    /** The request headers of each image served (by path), as the app sent them. */
    public final Map<String, com.sun.net.httpserver.Headers> imageHeaders = new ConcurrentHashMap<>();
    /** The query of the last request to each path. */
    public final Map<String, Map<String, String>> lastQueries = new ConcurrentHashMap<>();
    private long dataModified = -1;
    private JsonNode data;

    public StandInSiteServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/parse/", new StandInParseServer(this::data)::handle);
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

    /** Device ids that are registered now on the site at the path (a site's rootURL path; "" = the main site). */
    public java.util.Set<String> registeredDevices(String sitePath) {
        java.util.Set<String> ids = new java.util.TreeSet<>();
        devices.forEach((id, device) -> { if (device.path("site").asText().equals(sitePath)) ids.add(id); });
        return ids;
    }

    /** The site whose rootURL path starts the request path, as that path; "" for the main site. */
    private String sitePrefix(JsonNode site, String path) {
        for (Iterator<JsonNode> it = site.path("sites").elements(); it.hasNext(); ) {
            String root = it.next().path("rootURL").asText();
            String prefix = root.startsWith(rootUrl()) ? root.substring(rootUrl().length()) : "";
            if (prefix.startsWith("/") && path.startsWith(prefix + "/")) {
                return prefix;
            }
        }
        return "";
    }

    /** What the site at the prefix serves: the data with that site's "siteContent" entries over it. */
    private JsonNode siteData(JsonNode site, String prefix) {
        for (Iterator<Map.Entry<String, JsonNode>> it = site.path("sites").fields(); !prefix.isEmpty() && it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            if (entry.getValue().path("rootURL").asText().equals(rootUrl() + prefix)) {
                ObjectNode served = site.deepCopy();
                JsonNode own = site.path("siteContent").path(entry.getKey());
                if (own.isObject()) served.setAll((ObjectNode) own);
                return served;
            }
        }
        return site;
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
            lastQueries.put(exchange.getRequestURI().getPath(), query);
            String prefix = sitePrefix(data(), exchange.getRequestURI().getPath());
            JsonNode site = siteData(data(), prefix);
            if (signIn(exchange, site, query)) return;
            ObjectNode reply;
            switch (exchange.getRequestURI().getPath().substring(prefix.length())) {
                case "/tordelor/hello.json": reply = session(exchange, site, hello(site, prefix)); break;
                case "/tordelor/siteconfig.json": reply = wrap("siteconfig", site.path("siteConfig")); break;
                case "/tordelor/menus2.json": reply = wrap("menus", site.path("menus")); break;
                case "/tordelor/menus.json": reply = legacyMenus(site, query.get("menu")); break;
                case "/tordelor/sites.json": reply = sites(site); break;
                case "/tordelor/locatesite.json": reply = locateSite(site, query); break;
                case "/tordelor/register.json": reply = register(query, prefix); break;
                case "/tordelor/unregister.json": reply = unregister(query); break;
                default:
                    if (exchange.getRequestURI().getPath().matches("/msg/api/applications/[^/]*/[^/]*/proximity/messages(/[^/]+/views)?")) {
                        proximity(exchange, site, query);
                        return;
                    }
                    if (exchange.getRequestURI().getPath().startsWith("/msg/")) {
                        messaging(exchange, site);
                        return;
                    }
                    JsonNode image = site.path("images").path(exchange.getRequestURI().getPath());
                    if (image.isTextual()) {
                        imageHeaders.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders());
                        sendImage(exchange, image.asText());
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
                    if (page.isTextual() && !authorized(exchange, site)) {
                        return;
                    }
                    if (page.isTextual()) {
                        lastPageHeaders = exchange.getRequestHeaders();
                        exchange.getResponseHeaders().set("X-Tordelor-Page-UnreadMessageCount", site.path("unreadMessageCount").asText("0"));
                        exchange.getResponseHeaders().set("X-Tordelor-Page-NavigationMenuAPIHash", digest(site.path("menus").path("navigation")));
                        exchange.getResponseHeaders().set("X-Tordelor-Page-UserMenuAPIHash", digest(site.path("menus").path("user")));
                        if (notModified(exchange, site, page.asText())) return;
                        send(exchange, 200, page.asText(), "text/html; charset=utf-8");
                    } else {
                        send(exchange, 404, MAPPER.writeValueAsString(notFound(exchange)));
                    }
                    return;
            }
            send(exchange, 200, MAPPER.writeValueAsString(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, "{}");
        }
    }

    private ObjectNode hello(JsonNode site, String prefix) {
        String root = rootUrl() + prefix;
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
        // The site in use is in the nearest group already: nothing to switch to.
        if (nearest.equals(site.path("sitegroup").asText())) {
            return wrap("locatesite", response);
        }
        for (Iterator<Map.Entry<String, JsonNode>> it = site.path("sites").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            JsonNode candidate = entry.getValue();
            if (nearest.equals(candidate.path("sitegroup").asText())) {
                ObjectNode prompt = response.putObject("prompt");
                prompt.put("message", "Switch to " + candidate.path("title").asText() + "?");
                prompt.put("confirmButtonTitle", "Switch");
                // A site-switch link: the app switches to the site of that id.
                prompt.put("confirmButtonWebURL", candidate.path("rootURL").asText()
                        + "?_renvitro_type=site&_renvitro_siteswitch=" + entry.getKey());
                prompt.put("cancelButtonTitle", "Stay");
                prompt.put("cancelButtonURL", rootUrl() + "/home");
                break;
            }
        }
        return wrap("locatesite", response);
    }

    private ObjectNode register(Map<String, String> query, String prefix) {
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
        device.put("site", prefix);
        device.put("token", token(24));
        device.put("token_expires", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        devices.put(deviceId, device);
        ObjectNode response = device.deepCopy();
        response.remove("device_token");
        response.remove("site");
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

    // Sign-in ("login" in the data file): the site's login page and its form, the login API that the
    // app posts the return to, the logout URL it keeps, and the session that the hello reports.
    // Sessions are kept per device (the X-Tordelor-Device header the app sends).

    /** Users signed in, by device; the codes and tokens that sign in, and the logout tokens. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.util.Set<String> rememberedCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> rememberTokens = new ConcurrentHashMap<>();
    private final Map<String, String> logoutTokens = new ConcurrentHashMap<>();
    /** The form bodies the login API was sent, as the app sent them. */
    public final java.util.List<Map<String, String>> loginForms = new java.util.concurrent.CopyOnWriteArrayList<>();

    private boolean signIn(HttpExchange exchange, JsonNode site, Map<String, String> query) throws IOException {
        JsonNode login = site.path("login");
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        String device = exchange.getRequestHeaders().getFirst("X-Tordelor-Device");
        String authority = site.path("authority").asText();
        if (path.equals("/login") && !post) {
            String action = rootUrl() + "/login?" + exchange.getRequestURI().getRawQuery();
            send(exchange, 200, login.path("page").asText().replace("{action}", action), "text/html; charset=utf-8");
        } else if (path.equals("/login")) {
            // The browser's form: a known user and password go back to the app with a code for the
            // login API; anything else goes back as a failed login.
            Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonNode user = login.path("users").path(form.getOrDefault("username", ""));
            String back = login.path("appScheme").asText() + "://ralletec_return?_ralletec_action=login&_ralletec_authority="
                    + encode(query.getOrDefault("_ralletec_authority", authority));
            if (user.isObject() && user.path("password").asText().equals(form.get("password"))) {
                String code = token(16);
                codes.put(code, form.get("username"));
                if ("on".equals(form.get("remember"))) rememberedCodes.add(code);
                back += "&_ralletec_status=1&_ralletec_return_api=" + encode(rootUrl() + "/tordelor/login?code=" + code)
                        + "&_ralletec_success_url=" + encode(rootUrl() + login.path("successPath").asText());
            } else {
                back += "&_ralletec_status=0&_ralletec_failure_url=" + encode(rootUrl() + login.path("failurePath").asText());
            }
            exchange.getResponseHeaders().set("Location", back);
            send(exchange, 302, "", "text/plain");
        } else if (path.equals("/tordelor/login") && post) {
            Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            loginForms.add(form);
            String code = form.getOrDefault("code", "");
            String name = codes.containsKey(code) ? codes.remove(code) : rememberTokens.get(form.getOrDefault("token", ""));
            if (name == null) {
                send(exchange, 200, MAPPER.writeValueAsString(error("login", "401", "Sign-in failed", "This sign-in has expired. Please sign in again.")));
                return true;
            }
            String key = device == null ? "" : device;
            sessions.put(key, name);
            String logoutToken = token(16);
            logoutTokens.put(logoutToken, key);
            JsonNode user = login.path("users").path(name);
            ObjectNode response = MAPPER.createObjectNode();
            response.put("action", "login");
            response.put("userUniqueIdentifier", authority);
            response.put("logoutToken", rootUrl() + "/tordelor/logout?token=" + logoutToken);
            response.put("appLockTimeout", user.path("appLockTimeout").asLong());
            response.put("appLockPolicy", user.path("appLockPolicy").asBoolean());
            response.put("appLockPrompt", user.path("appLockPrompt").asBoolean());
            response.set("userAttributes", user.path("attributes"));
            response.put("refreshUserApiUrl", rootUrl() + "/tordelor/hello.json");
            response.set("commands", user.path("commands"));
            if (rememberedCodes.remove(code)) {
                String remember = token(16);
                rememberTokens.put(remember, name);
                response.put("token", rootUrl() + "/tordelor/login?token=" + remember);
                response.put("isRemembered", true);
            }
            ObjectNode reply = wrap("login", response);
            reply.put("loginHash", loginHash(site, name));
            send(exchange, 200, MAPPER.writeValueAsString(reply));
        } else if (path.equals("/tordelor/logout")) {
            String key = query.get("token") == null ? null : logoutTokens.remove(query.get("token"));
            if (key == null) {
                send(exchange, 404, "{}");
                return true;
            }
            sessions.remove(key);
            ObjectNode response = MAPPER.createObjectNode();
            response.put("action", "logout");
            response.put("userUniqueIdentifier", authority);
            response.put("redirectUrl", rootUrl() + "/home");
            ObjectNode reply = wrap("logout", response);
            reply.put("loginHash", loginHash(site, null));
            send(exchange, 200, MAPPER.writeValueAsString(reply));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The hello as the requesting device's session sees it: authenticated (or every device, where the
     * data's "authentication" says so), and its login hash.
     */
    private ObjectNode session(HttpExchange exchange, JsonNode site, ObjectNode hello) {
        String device = exchange.getRequestHeaders().getFirst("X-Tordelor-Device");
        String name = sessions.get(device == null ? "" : device);
        ((ObjectNode) hello.path("response").path("authentication")).put("authenticated",
                name != null || site.path("authentication").path("authenticated").asBoolean());
        hello.put("loginHash", loginHash(site, name));
        return hello;
    }

    private static String loginHash(JsonNode site, String user) {
        return digest(MAPPER.createArrayNode().add(site.path("authentication")).add(user == null ? "" : user));
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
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

    /**
     * A page's validator and refresh headers: its ETag is a digest of the page, and the data file's
     * "pageRefresh" entry for its path gives how long it stays fresh (Cache-Control max-age) and
     * whether the app refreshes it when stale (X-Tordelor-Page-AutoRefresh,
     * X-Tordelor-Page-AutoRefreshStale). A request whose If-None-Match names the current ETag is
     * answered 304 with no body (true). The method and body of each page request are kept.
     */
    private boolean notModified(HttpExchange exchange, JsonNode site, String page) throws IOException {
        lastPageMethod = exchange.getRequestMethod();
        lastPageBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String etag = "\"" + digest(MAPPER.getNodeFactory().textNode(page)) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        JsonNode refresh = site.path("pageRefresh").path(exchange.getRequestURI().getPath());
        if (refresh.has("maxAge")) {
            exchange.getResponseHeaders().set("Cache-Control", "max-age=" + refresh.path("maxAge").asInt());
        }
        if (refresh.has("autoRefresh")) {
            exchange.getResponseHeaders().set("X-Tordelor-Page-AutoRefresh", refresh.path("autoRefresh").asBoolean() ? "1" : "0");
        }
        if (refresh.has("autoRefreshStale")) {
            exchange.getResponseHeaders().set("X-Tordelor-Page-AutoRefreshStale", refresh.path("autoRefreshStale").asText());
        }
        if (!etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            return false;
        }
        exchange.sendResponseHeaders(304, -1);
        exchange.close();
        return true;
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

    /**
     * Whether the request may have the page: pages under "protected" in the data file need the
     * Authorization header of their scheme (Basic, or Digest computed here with MD5 over a nonce
     * this server issued) for one of the data file's "users". Otherwise answers 401 with the
     * challenge and returns false.
     */
    private boolean authorized(HttpExchange exchange, JsonNode site) throws IOException {
        JsonNode rule = site.path("protected").path(exchange.getRequestURI().getPath());
        if (rule.isMissingNode()) {
            return true;
        }
        String realm = rule.path("realm").asText();
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        boolean digest = "Digest".equalsIgnoreCase(rule.path("scheme").asText());
        if (header != null && !digest && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] pair = new String(java.util.Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            if (pair.length == 2 && pair[1].equals(site.path("users").path(pair[0]).asText(null))) {
                return true;
            }
        } else if (header != null && digest && header.regionMatches(true, 0, "Digest ", 0, 7)) {
            Map<String, String> p = new LinkedHashMap<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(header.substring(7));
            while (m.find()) p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            String password = site.path("users").path(p.getOrDefault("username", "")).asText(null);
            if (password != null && realm.equals(p.get("realm")) && nonces.contains(p.get("nonce"))
                    && exchange.getRequestURI().toString().equals(p.get("uri"))) {
                String ha1 = md5(p.get("username") + ":" + realm + ":" + password);
                String ha2 = md5(exchange.getRequestMethod() + ":" + p.get("uri"));
                String expected = p.get("qop") == null ? md5(ha1 + ":" + p.get("nonce") + ":" + ha2)
                        : md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2);
                if (expected.equals(p.get("response"))) {
                    return true;
                }
            }
        }
        String challenge = "Basic realm=\"" + realm + "\"";
        if (digest) {
            String nonce = token(16);
            nonces.add(nonce);
            challenge = "Digest realm=\"" + realm + "\", qop=\"auth\", nonce=\"" + nonce + "\", opaque=\"" + token(8) + "\"";
        }
        exchange.getResponseHeaders().set("WWW-Authenticate", challenge);
        send(exchange, 401, "<!DOCTYPE html><html><head><title>Authorization required</title></head><body><h1>Authorization required</h1></body></html>", "text/html; charset=utf-8");
        return false;
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1))) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small placeholder PNG of one solid colour (the data file's "#rrggbb" for the image). */
    private static void sendImage(HttpExchange exchange, String colour) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, Integer.parseInt(colour.substring(1), 16));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /**
     * The messaging server that registration names (messaging_url, this server's /msg): its
     * paths are the data file's "messaging" pages, for the Bearer token of a registered device.
     */
    private void messaging(HttpExchange exchange, JsonNode site) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        boolean known = devices.values().stream().anyMatch(d -> ("Bearer " + d.path("token").asText()).equals(authorization));
        if (!known) {
            send(exchange, 401, MAPPER.writeValueAsString(error("communicate", "invalid_token", "Not signed in", "Unknown or missing token")));
            return;
        }
        JsonNode page = site.path("messaging").path(exchange.getRequestURI().getPath().substring("/msg".length()));
        if (page.isTextual()) {
            send(exchange, 200, page.asText(), "text/html; charset=utf-8");
        } else {
            send(exchange, 404, MAPPER.writeValueAsString(notFound(exchange)));
        }
    }

    /** The error reply for a path that the data holds no page for. */
    private static ObjectNode notFound(HttpExchange exchange) {
        return error("page", "404", "Page not found", "The site holds no page at " + exchange.getRequestURI().getPath() + ".");
    }
}
