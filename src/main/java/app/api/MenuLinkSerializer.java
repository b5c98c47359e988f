/*
 * A function object that fills a Jackson object node from one MenuLink and returns Unit. The
 * caller gives it the node to fill, so one serializer writes into whatever tree the caller is
 * building.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a menu link's fields into the given object node under the wire names MenuSectionParser
 * reads back: id, title, subtitle, url, image and imageAlt.
 */
public final class MenuLinkSerializer extends Lambda implements Function1 {
    public final MenuLink link;

    public MenuLinkSerializer(MenuLink link) {
        super(1);
        this.link = link;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an ObjectNode fails here with ClassCastException, before the
        // null check below.
        ObjectNode node = (ObjectNode) obj;
        Intrinsics.checkNotNullParameter(node, "$this$createObjectNode");
        node.put("id", this.link.linkId);
        node.put("title", this.link.title);
        node.put("subtitle", this.link.subtitle);
        node.put("url", this.link.linkUrl);
        node.put("image", this.link.iconUrl);
        node.put("imageAlt", this.link.iconDescription);
        return Unit.INSTANCE;
    }
}
