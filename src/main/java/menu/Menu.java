/*
 * Holds the menu JSON as given, without copying or reading it; toString shows the whole tree.
 */
package menu;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A legacy user or navigation menu as the site sent it (menus.json), kept as its JSON.
 */
public class Menu {
    public final JsonNode json;

    public Menu(JsonNode json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "Menu(json=" + this.json + ")";
    }
}
