/*
 * Function1 that parses a JSON string into a LocateSiteApiResponse. It reads "summary" as a string
 * and "prompt" as a map.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class PromptResponseParser extends Lambda implements Function1 {
    public static final PromptResponseParser INSTANCE = new PromptResponseParser(1);

    public PromptResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        JsonNode root = JsonParser2.parseJson(it);
        JsonNode promptNode = root.get("prompt");
        Map promptMap = null;
        if (promptNode != null) {
            promptMap = JsonParser2.getMap(promptNode);
        }
        // A missing "prompt" key, or a null from getMap, becomes an empty map, so promptData is
        // never null.
        Map promptData = promptMap == null ? MapsKt.emptyMap() : promptMap;
        String summary = JsonParser2.getString("summary", root);
        // Constructor order is summary first, then promptData; summary may be null.
        return new LocateSiteApiResponse(summary, promptData);
    }
}
