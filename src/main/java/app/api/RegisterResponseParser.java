/*
 * Parses the reply to a register command into a MessagingRegistrationApiResponse.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponseParser extends Lambda implements Transform {
    public static final RegisterResponseParser INSTANCE = new RegisterResponseParser(1);

    public RegisterResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        JsonNode root = JsonParser2.parse(it);
        int code = UnexpectedCommandException.defaultCode;
        // Throws UnexpectedCommandException, without a throws clause, when the top-level command
        // is not "register".
        UnexpectedCommandException.CommandValidator.validate(root, "register");
        JsonNode response = root.get("response");
        // A missing "response" member makes this check throw instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(response, "get(...)");
        // Reads the same seven keys as MessagingRegistrationParser, but from inside the response
        // wrapper.
        return new MessagingRegistrationApiResponse(JsonParser2.getString("device_id", response), JsonParser2.getString("pass_key", response), JsonParser2.getString("messaging_url", response), JsonParser2.getString("app_id", response), JsonParser2.getString("target_type", response), JsonParser2.getString("token", response), JsonParser2.getNumber("token_expires", response));
    }

}
