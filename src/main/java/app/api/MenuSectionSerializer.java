/*
 * Writes a MenuSection into the Jackson ObjectNode passed as its single argument: id, type and
 * heading as string fields, then a links array holding one object per MenuLink in list order. Each
 * link object is built separately by JsonParser2.createObjectNode with a MenuLinkSerializer. The
 * finished list is then appended in one step.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuSectionSerializer extends Lambda implements Transform {
    public final MenuSection section;

    @Override
    public final Object invoke(Object obj) {
        ObjectNode createObjectNode = (ObjectNode) obj;
        Intrinsics.checkNotNullParameter(createObjectNode, "$this$createObjectNode");
        createObjectNode.put("id", this.section.sectionId);
        createObjectNode.put("type", this.section.type);
        createObjectNode.put("heading", this.section.heading);
        // putArray adds the empty links array to the node at once; it is filled only after every
        // link has been converted.
        ArrayNode arrayNodePutArray = createObjectNode.putArray("links");
        Iterable iterable = this.section.links;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(JsonParser2.createObjectNode(new MenuLinkSerializer((MenuLink) it.next())));
        }
        arrayNodePutArray.addAll((Collection) arrayList);
        return Unit.INSTANCE;
    }

    public MenuSectionSerializer(MenuSection menuSection) {
        super(1);
        this.section = menuSection;
    }
}
