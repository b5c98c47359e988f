package communicate;

import app.api.MessagingRegistrationApiResponse;

import h9.w_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.cytalix.a0_2;
import net.cytalix.s_2;
import net.cytalix.y_2;

import org.jetbrains.annotations.NotNull;

import z9.j_2;

/**
 * Builds a communicate request from a MessagingRegistrationApiResponse.
 */
public final class CommunicateRequestBuilder {

    /**
     * Returns the builder unbuilt, so callers can still change it before building.
     */
    public static y_2.a_2 buildRequest(CommunicateRequestBuilder instance,
                                       @NotNull final MessagingRegistrationApiResponse messagingRegistration,
                                       @NotNull final String requestPath,
                                       @NotNull final String method) {

        y_2.a_2 contentBuilder = new y_2.a_2();
        // POST always gets an empty byte body; every other method gets a null body.
        contentBuilder.e(method, Intrinsics.areEqual(method, "POST") ? a0_2.a_2.a(new byte[0], null, 0, 0) : null);
        // A null registration field is passed as an empty string.
        String finalUrl = j_2.G0(requestPath, ":application_slug", messagingRegistration.appId == null ? "" : messagingRegistration.appId);
        finalUrl = j_2.G0(finalUrl, ":target_type", messagingRegistration.targetType == null ? "" : messagingRegistration.targetType);
        finalUrl = j_2.G0(finalUrl, ":device_id", messagingRegistration.deviceId == null ? "" : messagingRegistration.deviceId);
        // requestPath goes straight after messagingUrl, with no separator added.
        contentBuilder.f(messagingRegistration.messagingUrl + finalUrl);

        // A null token still produces a header, "Bearer null", because string concatenation turns
        // null into "null".
        contentBuilder.d(s_2.b_2.c(w_2.D0(new Pair[]{
                new Pair<>("Content-Type", "application/json"),
                new Pair<>("Accept", "application/vnd.modo.communicate.v3"),
                new Pair<>("Authorization", "Bearer " + messagingRegistration.token)
        })));

        return contentBuilder;
    }
}
