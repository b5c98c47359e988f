/*
 * Turns a node into a Menu only when it holds a value, so callers test for a Java null rather than
 * a JSON null.
 */
package menu;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Reads a legacy menu from its JSON.
 */
public final class MenuData {
    private MenuData() {
    }

    /**
     * Null for a missing or JSON-null node.
     */
    public static Menu parse(JsonNode json) {
        if (json == null || json.isNull()) {
            return null;
        }
        return new Menu(json);
    }
}
