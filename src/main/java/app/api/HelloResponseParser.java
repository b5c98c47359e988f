/*
 * Turns a raw JSON string into a HelloApiResponse. It parses the text, checks the root against the
 * command name hello, then hands the response child to HelloApiResponse.Parser.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class HelloResponseParser extends Lambda implements Function1 {
    public static final HelloResponseParser INSTANCE = new HelloResponseParser(1);

    public HelloResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        JsonNode rootNode = JsonParser2.parseJson(str);
        int code = UnexpectedCommandException.defaultCode;
        UnexpectedCommandException.CommandValidator.validate(rootNode, "hello");
        // Jackson's get returns null when the key is missing, and that null goes straight to the
        // parser.
        JsonNode responseNode = rootNode.get("response");
        return HelloApiResponse.Parser.parse(responseNode);
    }
}
