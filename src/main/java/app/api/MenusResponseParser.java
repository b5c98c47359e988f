/*
 * Function1 that parses a JSON string with JsonParser2 and hands the whole root node to
 * MenusApiResponse.MenusApiResponseParser.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class MenusResponseParser extends Lambda implements Function1 {
    public static final MenusResponseParser INSTANCE = new MenusResponseParser(1);

    public MenusResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        JsonNode root = JsonParser2.parseJson(it);
        // Unlike ResponseWrapperParser, the root itself is treated as the menus payload, with no
        // command check and no "response" unwrapping.
        return MenusApiResponse.MenusApiResponseParser.parse(root);
    }
}
