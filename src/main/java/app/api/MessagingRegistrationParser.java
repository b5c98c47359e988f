/*
 * Parses a JSON string into a MessagingRegistrationApiResponse by reading seven fields straight
 * off the top-level object.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingRegistrationParser extends Lambda implements Transform {
    public static final MessagingRegistrationParser INSTANCE = new MessagingRegistrationParser(1);

    public MessagingRegistrationParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // There is no command check and no "response" wrapper here, unlike RegisterResponseParser;
        // the keys match those MessagingRegistrationSerializer writes, so its output parses back
        // here, with token_expires read as a number.
        JsonNode root = JsonParser2.parse(it);
        return new MessagingRegistrationApiResponse(JsonParser2.getString("device_id", root), JsonParser2.getString("pass_key", root), JsonParser2.getString("messaging_url", root), JsonParser2.getString("app_id", root), JsonParser2.getString("target_type", root), JsonParser2.getString("token", root), JsonParser2.getNumber("token_expires", root));
    }

}
