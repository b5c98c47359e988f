/*
 * Writes a MenuSearchInput into the Jackson ObjectNode passed as the single argument, using the
 * keys actionURL, textInputName and textInputPlaceholder, and returns Unit.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Unit;
import functions.Transform;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuSearchInputSerializer extends Lambda implements Transform {
    public final MenuSearchInput menuSearchInput;

    @Override
    public final Object invoke(Object obj) {
        ObjectNode createObjectNode = (ObjectNode) obj;
        // The argument must be a non-null ObjectNode: the cast fails on any other type, and the
        // check throws on null before any field is written.
        Intrinsics.checkNotNullParameter(createObjectNode, "$this$createObjectNode");
        createObjectNode.put("actionURL", this.menuSearchInput.actionUrl);
        createObjectNode.put("textInputName", this.menuSearchInput.name);
        createObjectNode.put("textInputPlaceholder", this.menuSearchInput.placeholder);
        return Unit.INSTANCE;
    }

    public MenuSearchInputSerializer(MenuSearchInput menuSearchInput) {
        super(1);
        this.menuSearchInput = menuSearchInput;
    }
}
