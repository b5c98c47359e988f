/*
 * Turns a MenusApiResponse into a JSON string with Jackson, and returns null for a null input. The
 * root object gets a "user" member and a "navigation" member only when the matching sub-response
 * is present, so two absent menus yield "{}". Each menu section, the search input and the footer
 * are rendered by their own writers through JsonParser2.createObjectNode and attached under fixed
 * keys.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MenuResponseJsonSerializer extends Lambda implements Transform {
    public static final MenuResponseJsonSerializer INSTANCE = new MenuResponseJsonSerializer(1);

    public MenuResponseJsonSerializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            MenusApiResponse menus = (MenusApiResponse) value;
            String json;
            if (menus != null) {
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode root = mapper.createObjectNode();
                Intrinsics.checkNotNull(root);
                UserMenuApiResponse userMenu = menus.userMenuApiResponse;
                // The user menu writes iconUrl as "image" and the open and close labels as
                // "titleOpen" and "titleClose"; the sections keep the order of the list.
                if (userMenu != null) {
                    ObjectNode userNode = root.putObject("user");
                    Intrinsics.checkNotNull(userNode);
                    userNode.put("title", userMenu.title);
                    userNode.put("image", userMenu.iconUrl);
                    ArrayNode userSections = userNode.putArray("sections");
                    Iterable<MenuSection> sections = userMenu.menuSections;
                    // Presized to the section count when the source is a Collection, otherwise to
                    // 10.
                    ArrayList<JsonNode> sectionNodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                    for (MenuSection section : sections) {
                        sectionNodes.add(JsonParser2.createObjectNode(new MenuSectionSerializer(section)));
                    }
                    userSections.addAll(sectionNodes);
                    userNode.put("titleOpen", userMenu.openLabel);
                    userNode.put("titleClose", userMenu.closeLabel);
                }

                NavigationMenuApiResponse navigationMenu = menus.navigationMenuApiResponse;
                // The navigation menu uses the same title, image, sections and label keys as the
                // user menu, plus two optional members.
                if (navigationMenu != null) {
                    ObjectNode navigationNode = root.putObject("navigation");
                    Intrinsics.checkNotNull(navigationNode);
                    navigationNode.put("title", navigationMenu.title);
                    navigationNode.put("image", navigationMenu.iconUrl);
                    ArrayNode navigationSections = navigationNode.putArray("sections");
                    Iterable<MenuSection> sections = navigationMenu.menuSections;
                    ArrayList<JsonNode> sectionNodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                    for (MenuSection section : sections) {
                        sectionNodes.add(JsonParser2.createObjectNode(new MenuSectionSerializer(section)));
                    }
                    navigationSections.addAll(sectionNodes);
                    MenuSearchInput searchInput = navigationMenu.searchInput;
                    // siteSearchForm is left out entirely when there is no search input, rather
                    // than written as null.
                    if (searchInput != null) {
                        navigationNode.set("siteSearchForm", JsonParser2.createObjectNode(new MenuSearchInputSerializer(searchInput)));
                    }

                    MenuFooter footer = navigationMenu.menuFooter;
                    // The footer is likewise omitted when absent; when present,
                    // MenuFooterNodeWriter fills its node.
                    if (footer != null) {
                        navigationNode.set("footer", JsonParser2.createObjectNode(new MenuFooterNodeWriter(footer)));
                    }

                    navigationNode.put("titleOpen", navigationMenu.openLabel);
                    navigationNode.put("titleClose", navigationMenu.closeLabel);
                }

                // writeValueAsString declares a checked JsonProcessingException, which the catch
                // below passes on unchanged through sneakyThrow.
                json = mapper.writeValueAsString(root);
                Intrinsics.checkNotNullExpressionValue(json, "writeValueAsString(...)");
            } else {
                json = null;
            }

            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
