/*
 * Jackson helpers for building and reading JSON trees. Each call creates its own ObjectMapper, and
 * no state is shared between calls. Readers take the field name first and the node second, and
 * return null instead of throwing for a missing key, a JSON null or a node of the wrong kind.
 * Scalar getters go through getValueNodeOrNull and convert with Jackson's lenient as* methods.
 * Builders make a fresh ObjectNode, and the later methods are plain aliases that forward to these.
 */
package welbemex.tordelor.extensions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class JsonParser2 {
    /**
     * Creates an empty ObjectNode, lets block fill it in place, and returns that same node.
     */
    public static final ObjectNode buildObjectNode(Function1<? super ObjectNode, Unit> block) {
        ObjectNode updater;
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode $this$buildObjectNode_u24lambda_u240 = mapper.createObjectNode();
        block.invoke($this$buildObjectNode_u24lambda_u240);
        updater = $this$buildObjectNode_u24lambda_u240;
        Intrinsics.checkNotNullExpressionValue(updater, "also(...)");
        return $this$buildObjectNode_u24lambda_u240;
    }

    public static final JsonNode parseJsonTree(String parseJsonTree) {
        // Any parse failure, including the checked JsonProcessingException, leaves unchanged
        // through sneakyThrow, so callers need no throws clause.
        try {
            Intrinsics.checkNotNullParameter(parseJsonTree, "<this>");
            ObjectMapper mapper = new ObjectMapper();
            JsonNode readTree = mapper.readTree(parseJsonTree);
            Intrinsics.checkNotNullExpressionValue(readTree, "readTree(...)");
            return readTree;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the text as a JSON array of strings, passes each one to itemFromJson in order and
     * keeps only the non-null results; e.g. ["a","b"] with a mapper that returns null for "b"
     * yields a one-element list.
     */
    public static final ArrayList parseItemList(String parseItemList, Function1 itemFromJson) throws JsonProcessingException {
        Intrinsics.checkNotNullParameter(itemFromJson, "itemFromJson");
        ObjectMapper mapper = new ObjectMapper();
        StringListTypeReference type = new StringListTypeReference();
        Object readValue = mapper.readValue(parseItemList, type);
        // A top-level JSON null reads as null, and this check turns that into a
        // NullPointerException.
        Intrinsics.checkNotNullExpressionValue(readValue, "readValue(...)");
        Iterable item = (Iterable) readValue;
        ArrayList $this$mapNotNullTo$iv$iv$iv = new ArrayList();
        for (Object element$iv$iv$iv : item) {
            Object itemFromJson2 = itemFromJson.invoke(element$iv$iv$iv);
            if (itemFromJson2 != null) {
                $this$mapNotNullTo$iv$iv$iv.add(itemFromJson2);
            }
        }
        return $this$mapNotNullTo$iv$iv$iv;
    }

    /**
     * Copies each entry as a text field, in the map's iteration order; ObjectNode.put turns a null
     * value into a JSON null.
     */
    public static final ObjectNode toObjectNode(Map<String, String> toObjectNode) {
        ObjectNode updater;
        Intrinsics.checkNotNullParameter(toObjectNode, "<this>");
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode $this$toObjectNode_u24lambda_u242 = mapper.createObjectNode();
        for (Map.Entry<String, String> entry : toObjectNode.entrySet()) {
            $this$toObjectNode_u24lambda_u242.put(entry.getKey(), entry.getValue());
        }
        updater = $this$toObjectNode_u24lambda_u242;
        Intrinsics.checkNotNullExpressionValue(updater, "also(...)");
        return $this$toObjectNode_u24lambda_u242;
    }

    /**
     * Returns the text of a scalar field with the surrounding whitespace trimmed, so " 42 " and
     * the number 42 both give "42".
     */
    public static final String getStringOrNull(String key, JsonNode stringOrNull) {
        String asText;
        Intrinsics.checkNotNullParameter(stringOrNull, "<this>");
        JsonNode valueNode$iv = getValueNodeOrNull(key, stringOrNull);
        if (valueNode$iv == null || (asText = valueNode$iv.asText()) == null) {
            return null;
        }
        return StringsKt.trim((CharSequence) asText).toString();
    }

    public static final Long getLongOrNull(String key, JsonNode longOrNull) {
        JsonNode valueNode$iv = getValueNodeOrNull(key, longOrNull);
        if (valueNode$iv != null) {
            // asLong is lenient: a fractional number is truncated (2.9 gives 2), and text that
            // cannot be read as a number gives 0 rather than null.
            return Long.valueOf(valueNode$iv.asLong());
        }
        return null;
    }

    public static final Double getDoubleOrNull(String key, JsonNode doubleOrNull) {
        JsonNode valueNode$iv = getValueNodeOrNull(key, doubleOrNull);
        if (valueNode$iv != null) {
            // As with asLong, text that cannot be read gives 0.0, not null.
            return Double.valueOf(valueNode$iv.asDouble());
        }
        return null;
    }

    public static final Float getFloatOrNull(String key, JsonNode floatOrNull) {
        Double doubleOrNull = getDoubleOrNull(key, floatOrNull);
        if (doubleOrNull != null) {
            double it = doubleOrNull.doubleValue();
            // Narrowing to float rounds to the nearest float and can lose digits; e.g. 16777217.0
            // becomes 16777216.0f.
            return Float.valueOf((float) it);
        }
        return null;
    }

    public static final Boolean getBooleanOrNull(String key, JsonNode booleanOrNull) {
        JsonNode valueNode$iv = getValueNodeOrNull(key, booleanOrNull);
        if (valueNode$iv != null) {
            // asBoolean gives true for JSON true, the text "true" and non-zero numbers, and false
            // for anything else.
            return Boolean.valueOf(valueNode$iv.asBoolean());
        }
        return null;
    }

    /**
     * Returns the field only if it is a scalar; a missing key, a JSON null, an object or an array
     * all give null, so callers never get a container. The isNull check comes first because
     * Jackson counts a JSON null as a value node.
     */
    public static final JsonNode getValueNodeOrNull(String key, JsonNode jsonNode) {
        JsonNode it = jsonNode.get(key);
        if (it != null) {
            if (it.isNull()) {
                return null;
            }
            if (it.isValueNode()) {
                return it;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the field only when it is a JSON object; nulls, scalars and arrays all give null.
     */
    public static final JsonNode getObjectOrNull(String key, JsonNode objectOrNull) {
        JsonNode it = objectOrNull.get(key);
        if (it != null) {
            if (it.isNull() || !it.isObject()) {
                return null;
            }
            return it;
        }
        return null;
    }

    /**
     * Flattens the top-level fields of an object into a LinkedHashMap of name to asText, keeping
     * the field order. Nested objects and arrays are not rendered as JSON text, and a node that is
     * not an object yields an empty map.
     */
    public static final LinkedHashMap fieldsToMap(JsonNode fieldsToMap) {
        Iterator<Map.Entry<String, JsonNode>> fields = fieldsToMap.fields();
        Intrinsics.checkNotNullExpressionValue(fields, "fields(...)");
        Sequence $this$associate$iv = SequencesKt.asSequence(fields);
        LinkedHashMap destination$iv$iv = new LinkedHashMap();
        Iterator it = $this$associate$iv.iterator();
        while (it.hasNext()) {
            Object item$iv = it.next();
            Map.Entry entry = (Map.Entry) item$iv;
            Object key$iv = entry.getKey();
            JsonNode v = (JsonNode) entry.getValue();
            destination$iv$iv.put(key$iv, v != null ? v.asText() : null);
        }
        return destination$iv$iv;
    }

    /**
     * Applies transform to each top-level field entry in order and collects the results; the
     * sequence is lazy, so transform runs as toList pulls each entry.
     */
    public static final <T> List<T> mapFields(JsonNode fields, final Function1<? super Map.Entry<String, ? extends JsonNode>, ? extends T> transform) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator<Map.Entry<String, JsonNode>> fields2 = fields.fields();
        Intrinsics.checkNotNullExpressionValue(fields2, "fields(...)");
        Sequence $this$map$iv = SequencesKt.asSequence(fields2);
        final class EntryTransform extends Lambda implements Function1 {
            EntryTransform() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Map.Entry<String, JsonNode> it = (Map.Entry<String, JsonNode>) o;
                Intrinsics.checkNotNull(it);
                return transform.invoke(it);
            }
        }
        EntryTransform entryTransform = new EntryTransform();
        return SequencesKt.toList(SequencesKt.map($this$map$iv, entryTransform));
    }

    /**
     * True only for an object with at least one field: {} and [1] both give false.
     */
    public static final boolean isNonEmptyObject(JsonNode isNonEmptyObject) {
        return isNonEmptyObject.isObject() && isNonEmptyObject.size() > 0;
    }

    // The names below are the ones the parsers call; each is one of the functions above.

    public static final JsonNode parse(String json) {
        return parseJsonTree(json);
    }

    public static final JsonNode parseJson(String json) {
        return parseJsonTree(json);
    }

    public static final JsonNode parseTree(String json) {
        return parseJsonTree(json);
    }

    public static final JsonNode readJson(String json) {
        return parseJsonTree(json);
    }

    public static final String getString(String key, JsonNode jsonNode) {
        return getStringOrNull(key, jsonNode);
    }

    public static final String stringField(String key, JsonNode jsonNode) {
        return getStringOrNull(key, jsonNode);
    }

    public static final Long getLong(String key, JsonNode jsonNode) {
        return getLongOrNull(key, jsonNode);
    }

    /**
     * getNumber returns a Long as well, so a decimal such as 1.5 comes back as 1.
     */
    public static final Long getNumber(String key, JsonNode jsonNode) {
        return getLongOrNull(key, jsonNode);
    }

    public static final Double getDouble(String key, JsonNode jsonNode) {
        return getDoubleOrNull(key, jsonNode);
    }

    public static final Float getFloat(String key, JsonNode jsonNode) {
        return getFloatOrNull(key, jsonNode);
    }

    public static final Boolean getBoolean(String key, JsonNode jsonNode) {
        return getBooleanOrNull(key, jsonNode);
    }

    /**
     * The node under key, of any kind (value, object or array); null for a missing key and for
     * JSON null.
     */
    public static final JsonNode getNode(String key, JsonNode jsonNode) {
        JsonNode it = jsonNode.get(key);
        if (it == null || it.isNull()) {
            return null;
        }
        return it;
    }

    public static final boolean isObject(JsonNode jsonNode) {
        return jsonNode.isObject();
    }

    public static final LinkedHashMap toMap(JsonNode jsonNode) {
        return fieldsToMap(jsonNode);
    }

    public static final LinkedHashMap getMap(JsonNode jsonNode) {
        return fieldsToMap(jsonNode);
    }

    /**
     * Like getList below, this works on an object's fields, not on array elements; an array node
     * has no fields, so it gives an empty list.
     */
    public static final <T> List<T> mapElements(JsonNode fields, Function1<? super Map.Entry<String, ? extends JsonNode>, ? extends T> transform) {
        return mapFields(fields, transform);
    }

    public static final <T> List<T> getList(JsonNode fields, Function1<? super Map.Entry<String, ? extends JsonNode>, ? extends T> transform) {
        return mapFields(fields, transform);
    }

    public static final ObjectNode createObjectNode(Function1<? super ObjectNode, Unit> block) {
        return buildObjectNode(block);
    }

    public static final ObjectNode toJsonNode(Map<String, String> map) {
        return toObjectNode(map);
    }

    public static final ObjectNode toJsonObject(Map<String, String> map) {
        return toObjectNode(map);
    }

    /** The text as one url query value (UTF-8, percent-encoded). */
    public static final String encodeUrl(String value) {
        return android.net.Uri.encode(value);
    }

    /** "key=value", a query parameter to append to a url; the value must already be encoded. */
    public static final String appendQueryParam(String key, String encodedValue) {
        // The key is not encoded either, and no leading ? or & is added.
        return key + "=" + encodedValue;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased and never checked, so the original Throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), and the method never returns normally.
        throw (T) thrown;
    }
}
