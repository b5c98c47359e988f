/*
 * Function1 that writes a LocateSiteApiResponse as a JSON string holding a "prompt" node built
 * from promptData and a "summary" string. PromptResponseParser reads those same two keys back, and
 * null input returns null.
 */
package app.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class PromptJsonSerializer extends Lambda implements Function1 {

    public static final PromptJsonSerializer INSTANCE = new PromptJsonSerializer(1);

    public PromptJsonSerializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        // Any exception, including the checked one from writeValueAsString, is rethrown unchanged
        // through sneakyThrow.
        try {
            LocateSiteApiResponse response = (LocateSiteApiResponse) o;
            String json;
            if (response != null) {
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode root = mapper.createObjectNode();
                // set attaches a whole JsonNode subtree, whereas put would only store a scalar
                // value.
                root.set("prompt", JsonParser2.toJsonNode(response.promptData));
                root.put("summary", response.summary);
                json = mapper.writeValueAsString(root);
            } else {
                json = null;
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without a throws clause; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
