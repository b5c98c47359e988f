/*
 * Function1 that checks a JSON string against the menus command and parses its wrapped payload.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

/**
 * Parses a menus response whose payload is wrapped in a "response" field.
 */
public final class ResponseWrapperParser extends Lambda implements Function1 {
    public static final ResponseWrapperParser INSTANCE = new ResponseWrapperParser(1);

    public ResponseWrapperParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        JsonNode root = JsonParser2.parseJson(it);
        // The check runs before the payload is read, so a root from a different command is handled
        // by the validator and not by the parser.
        UnexpectedCommandException.CommandValidator.validate(root, "menus");
        JsonNode responseNode = root.get("response");
        // A missing "response" field gives a MenusApiResponse with both fields null instead of an
        // exception.
        return responseNode != null ? MenusApiResponse.MenusApiResponseParser.parse(responseNode) : new MenusApiResponse(null, null);
    }
}
