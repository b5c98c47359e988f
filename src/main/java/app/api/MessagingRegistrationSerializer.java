/*
 * Writes a MessagingRegistrationApiResponse as a flat JSON object whose seven snake_case keys
 * match those read by MessagingRegistrationParser and RegisterResponseParser. A null response
 * yields null instead of a string.
 */
package app.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import functions.Transform;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingRegistrationSerializer extends Lambda implements Transform {
    public static final MessagingRegistrationSerializer INSTANCE = new MessagingRegistrationSerializer(1);

    public MessagingRegistrationSerializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            MessagingRegistrationApiResponse response = (MessagingRegistrationApiResponse) value;
            String json;
            if (response != null) {
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode node = mapper.createObjectNode();
                Intrinsics.checkNotNull(node);
                // Null string fields become JSON null, and the order of these puts fixes the key
                // order in the output text.
                node.put("device_id", response.deviceId);
                node.put("pass_key", response.passKey);
                node.put("messaging_url", response.messagingUrl);
                node.put("app_id", response.appId);
                node.put("target_type", response.targetType);
                node.put("token", response.token);
                node.put("token_expires", response.tokenExpires);
                json = mapper.writeValueAsString(node);
                Intrinsics.checkNotNullExpressionValue(json, "writeValueAsString(...)");
            } else {
                json = null;
            }

            return json;
        } catch (Throwable thrown) {
            // The checked JsonProcessingException from writeValueAsString escapes without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
