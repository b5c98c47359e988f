/*
 * Represents one menu section, with its identifier, type, heading and ordered list of links, and
 * builds it from JSON through the nested parser. MenuSectionParser reads the section's string
 * fields and turns each element of the links array into a MenuLink. When the array is absent it
 * substitutes an empty list, so a parsed section never carries a null list. MenuSectionSerializer
 * writes the same keys back out.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Intrinsics;

public final class MenuSection {
    public final String sectionId;
    public final String type;
    public final String heading;
    public final List<MenuLink> links;

    /**
     * links must not be null, because hashCode calls its hashCode without a check.
     */
    public MenuSection(String sectionId, String type, String heading, List<MenuLink> links) {
        this.sectionId = sectionId;
        this.type = type;
        this.heading = heading;
        this.links = links;
    }

    public static final class MenuSectionParser {
        public static MenuSection parse(JsonNode jsonNode) {
            List list;
            String id = JsonParser2.stringField("id", jsonNode);
            String type = JsonParser2.stringField("type", jsonNode);
            String heading = JsonParser2.stringField("heading", jsonNode);
            JsonNode jsonNodeGet = jsonNode.get("links");
            if (jsonNodeGet != null) {
                // collectionSizeOrDefault sets the initial capacity. A Jackson JsonNode is not a
                // Collection, so the capacity is 10 whatever the array's length, and the list
                // grows as needed.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonNodeGet, 10));
                for (JsonNode jsonNode2 : jsonNodeGet) {
                    // Each element must be non-null, and the links keep the array's order.
                    Intrinsics.checkNotNull(jsonNode2);
                    String id2 = JsonParser2.stringField("id", jsonNode2);
                    String title = JsonParser2.stringField("title", jsonNode2);
                    String subtitle = JsonParser2.stringField("subtitle", jsonNode2);
                    String url = JsonParser2.stringField("url", jsonNode2);
                    String image = JsonParser2.stringField("image", jsonNode2);
                    String imageAlt = JsonParser2.stringField("imageAlt", jsonNode2);
                    arrayList.add(new MenuLink(id2, title, subtitle, url, image, imageAlt));
                }
                list = (List) arrayList;
            } else {
                list = null;
            }
            List list2 = list;
            // A missing links key yields EmptyList, a shared immutable empty list, so callers must
            // not try to add to the parsed list.
            if (list == null) {
                List list3 = EmptyList.INSTANCE;
                list2 = list3;
            }
            return new MenuSection(id, type, heading, (List) list2);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MenuSection)) {
            return false;
        }

        MenuSection that = (MenuSection) o;
        return Intrinsics.areEqual(sectionId, that.sectionId)
                && Intrinsics.areEqual(type, that.type)
                && Intrinsics.areEqual(heading, that.heading)
                && Intrinsics.areEqual(links, that.links);
    }

    @Override
    public final int hashCode() {
        int result = (sectionId != null ? sectionId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (heading != null ? heading.hashCode() : 0);
        result = 31 * result + links.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Each MenuLink in the list prints through its own toString.
        return "MenuSection(id=" + sectionId
                + ", type=" + type
                + ", heading=" + heading
                + ", links=" + links + ")";
    }
}
