/*
 * Fills the Jackson object node it is invoked with using a MenuFooter's four fields; the Unit
 * result carries nothing.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Unit;
import functions.Transform;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFooterNodeWriter extends Lambda implements Transform {
    public final MenuFooter footer;

    public MenuFooterNodeWriter(MenuFooter footer) {
        super(1);
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object value) {
        ObjectNode node = (ObjectNode) value;
        Intrinsics.checkNotNullParameter(node, "$this$createObjectNode");
        MenuFooter footer = this.footer;
        node.put("html", footer.html);
        node.put("siteText", footer.siteText);
        // The URL goes under the key siteTextURL, not siteUrl; null fields, including a null
        // height, are written as JSON null.
        node.put("siteTextURL", footer.siteUrl);
        node.put("height", footer.height);
        return Unit.INSTANCE;
    }
}
