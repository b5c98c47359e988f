/*
 * Holds the two optional menus of an API response and parses them from JSON.
 * MenusApiResponseParser.parse reads the user and navigation keys of a response node and turns
 * each into its typed model or null. Menu sections in both are parsed one by one with
 * MenuSection.MenuSectionParser. The two menus treat empty data differently: a user menu without
 * sections is dropped, whereas a navigation menu keeps an empty section list.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import welbemex.tordelor.extensions.JsonParser2;

import java.util.ArrayList;
import java.util.List;

public final class MenusApiResponse {
    public final UserMenuApiResponse userMenuApiResponse;
    public final NavigationMenuApiResponse navigationMenuApiResponse;

    /**
     * Either menu may be null when its JSON was missing or unusable.
     */
    public MenusApiResponse(UserMenuApiResponse userMenuApiResponse, NavigationMenuApiResponse navigationMenuApiResponse) {
        this.userMenuApiResponse = userMenuApiResponse;
        this.navigationMenuApiResponse = navigationMenuApiResponse;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MenusApiResponse)) return false;
        MenusApiResponse menusApiResponse = (MenusApiResponse) obj;
        if (!Intrinsics.areEqual(this.userMenuApiResponse, menusApiResponse.userMenuApiResponse)) return false;
        if (!Intrinsics.areEqual(this.navigationMenuApiResponse, menusApiResponse.navigationMenuApiResponse)) return false;
        return true;
    }

    /**
     * Null menus add 0, so a response with neither menu hashes to 0.
     */
    public int hashCode() {
        int hashCode = (userMenuApiResponse != null ? userMenuApiResponse.hashCode() : 0) * 31;
        return hashCode + (navigationMenuApiResponse != null ? navigationMenuApiResponse.hashCode() : 0);
    }

    public String toString() {
        return "MenusApiResponse(userMenuApiResponse=" + this.userMenuApiResponse + ", navigationMenuApiResponse=" + this.navigationMenuApiResponse + ")";
    }

    public static final class MenusApiResponseParser {
        /**
         * Expects a non-null response node. A missing or non-object user or navigation key makes
         * only that menu null.
         */
        public static MenusApiResponse parse(JsonNode response) {
            UserMenuApiResponse userMenuApiResponse;
            NavigationMenuApiResponse navigationMenuApiResponse;

            // Parse UserMenuApiResponse
            JsonNode userNode = response.get("user");
            if (userNode != null) {
                // A user value that is not a JSON object is treated as absent.
                JsonNode userObject = JsonParser2.isObject(userNode) ? userNode : null;
                if (userObject != null) {
                    JsonNode sectionsNode = userObject.get("sections");
                    List<MenuSection> sections;
                    if (sectionsNode != null) {
                        // JsonNode is not a Collection, so collectionSizeOrDefault falls back to
                        // an initial capacity of 10.
                        ArrayList<MenuSection> parsedSections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionsNode, 10));
                        // Iterating a JsonNode yields the elements of an array or the values of an
                        // object, and nothing for a scalar.
                        for (JsonNode node : sectionsNode) {
                            parsedSections.add(MenuSection.MenuSectionParser.parse(node));
                        }
                        sections = parsedSections;
                    } else {
                        sections = null;
                    }
                    sections = sections != null ? sections : CollectionsKt.emptyList();
                    // Missing and empty sections both end as null here; for example, "sections":
                    // [] produces no user menu at all.
                    sections = sections.isEmpty() ? null : sections;
                    if (sections != null) {
                        String label = JsonParser2.getString("title", userObject);
                        // The title falls back to the empty string, while the other strings and
                        // the badge flag may stay null.
                        if (label == null) label = "";
                        String pressedIconUrl = JsonParser2.getString("image", userObject);
                        String openLabel = JsonParser2.getString("titleOpen", userObject);
                        String closeLabel = JsonParser2.getString("titleClose", userObject);
                        Boolean showUnreadMessageCountBadges = JsonParser2.getBoolean("showUnreadMessageCountBadges", userObject);

                        userMenuApiResponse = new UserMenuApiResponse(label, pressedIconUrl, sections, openLabel, closeLabel, showUnreadMessageCountBadges);
                    } else {
                        userMenuApiResponse = null;
                    }
                } else {
                    userMenuApiResponse = null;
                }
            } else {
                userMenuApiResponse = null;
            }

            // Parse NavigationMenuApiResponse
            JsonNode navigationNode = response.get("navigation");
            if (navigationNode != null) {
                JsonNode navigationObject = JsonParser2.isObject(navigationNode) ? navigationNode : null;
                // Uses the same object check as the user menu; any other value makes the
                // navigation menu null.
                if (navigationObject != null && JsonParser2.isObject(navigationObject)) {
                    String title = JsonParser2.getString("title", navigationObject);
                    // The navigation title also defaults to the empty string, and
                    // NavigationMenuApiResponse.hashCode relies on it being non-null.
                    if (title == null) title = "";
                    String iconUrl = JsonParser2.getString("image", navigationObject);

                    JsonNode sectionsNode = navigationObject.get("sections");
                    List<MenuSection> menuSections;
                    if (sectionsNode != null) {
                        ArrayList<MenuSection> parsedSections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sectionsNode, 10));
                        for (JsonNode node : sectionsNode) {
                            parsedSections.add(MenuSection.MenuSectionParser.parse(node));
                        }
                        menuSections = parsedSections;
                    } else {
                        menuSections = null;
                    }
                    // Unlike the user menu, an empty or missing section list still yields a
                    // navigation menu.
                    menuSections = menuSections != null ? menuSections : CollectionsKt.emptyList();

                    JsonNode searchInputNode = navigationObject.get("siteSearchForm");
                    MenuSearchInput searchInput = null;
                    // An explicit JSON null for siteSearchForm counts as absent and leaves
                    // searchInput null.
                    if (searchInputNode != null && !searchInputNode.isNull()) {
                        String actionUrl = JsonParser2.getString("actionURL", searchInputNode);
                        String inputName = JsonParser2.getString("textInputName", searchInputNode);
                        String placeholder = JsonParser2.getString("textInputPlaceholder", searchInputNode);

                        // The search input is built whenever the form node is present, even if all
                        // three strings are null.
                        searchInput = new MenuSearchInput(actionUrl, inputName, placeholder);
                    }

                    JsonNode footerNode = navigationObject.get("footer");
                    MenuFooter menuFooter = null;
                    if (footerNode != null) {
                        String html = JsonParser2.getString("html", footerNode);
                        String siteText = JsonParser2.getString("siteText", footerNode);
                        String siteTextUrl = JsonParser2.getString("siteTextURL", footerNode);
                        JsonNode heightNode = JsonParser2.getNode("height", footerNode);
                        // Jackson's asInt gives 0 for values it cannot convert, so "height": "abc"
                        // becomes 0. A null node leaves height null.
                        Integer height = heightNode != null ? Integer.valueOf(heightNode.asInt()) : null;

                        menuFooter = new MenuFooter(html, siteText, siteTextUrl, height);
                        // The footer is kept only if siteText or html has non-blank text; a footer
                        // with just siteTextURL and height is dropped.
                        if ((siteText != null && !StringsKt.isBlank(siteText)) || (html != null && !StringsKt.isBlank(html))) {
                            // keep footer
                        } else {
                            menuFooter = null;
                        }
                    }

                    String openLabel = JsonParser2.getString("titleOpen", navigationObject);
                    String closeLabel = JsonParser2.getString("titleClose", navigationObject);

                    navigationMenuApiResponse = new NavigationMenuApiResponse(
                            title,
                            iconUrl,
                            menuSections,
                            searchInput,
                            menuFooter,
                            openLabel,
                            closeLabel
                    );
                } else {
                    navigationMenuApiResponse = null;
                }
            } else {
                navigationMenuApiResponse = null;
            }

            // Both menus may be null, which gives an empty MenusApiResponse rather than an error.
            return new MenusApiResponse(userMenuApiResponse, navigationMenuApiResponse);
        }
    }
}
