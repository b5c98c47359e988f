/*
 * Maps one JSON object entry to a Capability named by the entry key, with the entry value read as
 * a boolean.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class BooleanEntryMapper extends Lambda implements Function1 {
    public static final BooleanEntryMapper INSTANCE = new BooleanEntryMapper(1);

    public BooleanEntryMapper(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        // JsonNode.booleanValue yields false for any node that is not a JSON boolean, so a textual
        // true maps to false.
        return new Capability((String) entry.getKey(), ((JsonNode) entry.getValue()).booleanValue());
    }
}
