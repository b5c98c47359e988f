/*
 * Parses a JSON string into a LocateSiteApiResponse. It first checks the command name locatesite,
 * then reads a prompt map and a summary string from the response child.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

import java.util.Map;

public final class LocateSiteResponseParser extends Lambda implements Function1 {
    public static final LocateSiteResponseParser INSTANCE = new LocateSiteResponseParser(1);

    public LocateSiteResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        JsonNode rootNode = JsonParser2.parseJson(str);
        int code = UnexpectedCommandException.defaultCode;
        UnexpectedCommandException.CommandValidator.validate(rootNode, "locatesite");
        // The response child is dereferenced below without a null check, so the input must contain
        // it.
        JsonNode responseNode = rootNode.get("response");

        JsonNode promptNode = responseNode.get("prompt");
        Map prompt = promptNode != null ? JsonParser2.toMap(promptNode) : null;
        // A missing prompt key gives an empty map rather than null.
        prompt = prompt != null ? prompt : MapsKt.emptyMap();

        String summary = JsonParser2.getString("summary", responseNode);

        return new LocateSiteApiResponse(summary, prompt);
    }
}
