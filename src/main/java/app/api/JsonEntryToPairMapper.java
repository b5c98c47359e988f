package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import json.JsonValue;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

// Lambda for mapping a Map.Entry with a JsonNode value to a Pair of its key and JsonValue
public final class JsonEntryToPairMapper extends Lambda implements Function1 {
    /**
     * Maps one object field to a key and parsed value pair.
     */
    public static final JsonEntryToPairMapper INSTANCE = new JsonEntryToPairMapper(1);

    public JsonEntryToPairMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        JsonValue value = JsonValue.parse((JsonNode) entry.getValue());
        return new Pair<>(key, value);
    }
}
