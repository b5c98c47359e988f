/*
 * Stand-in for the Parse server that the app logs to, which can't be had here. Served under
 * /parse/ by the stand-in site server: it keeps the objects that the Parse SDK saves
 * (POST /parse/classes/<Class>, answered 201 with their objectId and createdAt, as the SDK
 * expects) and lists them (GET /parse/classes/<Class> gives {"results": [...]}), for the
 * application id and client key under "parse" in the site data file.
 */
package sitestub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInParseServer {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Callable<JsonNode> data;
    private final Map<String, List<ObjectNode>> classes = new ConcurrentHashMap<>();

    /** data gives the site data file as it is now. */
    public StandInParseServer(Callable<JsonNode> data) {
        this.data = data;
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonNode keys = data.call().path("parse");
            // A wrong key gets 401 with code 0 here; the Parse server answers 403 with
            // {"error":"unauthorized"}.
            if (!keys.path("applicationId").asText().equals(exchange.getRequestHeaders().getFirst("X-Parse-Application-Id"))
                    || !keys.path("clientKey").asText().equals(exchange.getRequestHeaders().getFirst("X-Parse-Client-Key"))) {
                send(exchange, 401, error(0, "unauthorized"));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith("/parse/classes/") || path.length() == "/parse/classes/".length()) {
                send(exchange, 404, error(119, "unsupported path " + path));
                return;
            }
            // All of the path after /parse/classes/ names the class, so /Class/<objectId> is a
            // class of its own and is listed, never fetched, updated or deleted, unlike on the
            // Parse server.
            List<ObjectNode> objects = classes.computeIfAbsent(path.substring("/parse/classes/".length()), c -> new CopyOnWriteArrayList<>());
            if ("POST".equals(exchange.getRequestMethod())) {
                ObjectNode object = (ObjectNode) MAPPER.readTree(exchange.getRequestBody());
                String now = Instant.now().toString();
                object.put("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                object.put("createdAt", now);
                object.put("updatedAt", now);
                objects.add(object);
                ObjectNode reply = MAPPER.createObjectNode();
                reply.put("objectId", object.path("objectId").asText());
                reply.put("createdAt", now);
                send(exchange, 201, reply);
            } else {
                // Lists every object of the class in order of saving; where, limit, order and
                // count are ignored.
                ObjectNode reply = MAPPER.createObjectNode();
                ArrayNode results = reply.putArray("results");
                objects.forEach(results::add);
                send(exchange, 200, reply);
            }
        } catch (Exception e) {
            send(exchange, 400, error(107, String.valueOf(e.getMessage())));
        }
    }

    private static ObjectNode error(int code, String message) {
        ObjectNode error = MAPPER.createObjectNode();
        error.put("code", code);
        error.put("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int code, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
