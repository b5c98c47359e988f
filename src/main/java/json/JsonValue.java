/*
 * Wraps one Jackson node as a navigation group link. parse takes a deep copy, so later edits to
 * the reply tree cannot change the value, and getUrl reads the link from that copy. Equality, hash
 * and text all delegate to the node, so two values holding equal JSON compare equal.
 */
package json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import app.navigation.NavigationGroupLink;

/**
 * One value of a JSON reply, kept as a copy of its node. A navigation group link of the site
 * config is such a value: either the URL as a string or an object with a "url" field.
 */
public final class JsonValue implements NavigationGroupLink {
    public final JsonNode node;

    private JsonValue(JsonNode node) {
        this.node = node;
    }

    /** The value of node; a missing node gives a JSON null. */
    public static JsonValue parse(JsonNode node) {
        return new JsonValue(node == null ? NullNode.getInstance() : node.deepCopy());
    }

    @Override
    public String getUrl() {
        if (node.isTextual()) {
            return node.asText().trim();
        }
        JsonNode url = node.get("url");
        // An object with no url field, or a null one, gives null, and so does an array. A numeric
        // field such as 42 gives the text "42".
        return url == null || url.isNull() ? null : url.asText().trim();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof JsonValue && node.equals(((JsonValue) other).node));
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
