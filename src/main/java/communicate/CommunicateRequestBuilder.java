/*
 * Turns a messaging registration into an OkHttp request builder. Placeholders in a path template
 * are filled from the registration, the result is appended to the registration's messaging URL,
 * and JSON and bearer-token headers are set. createRequest only delegates to buildRequest.
 */
package communicate;

import app.api.MessagingRegistrationApiResponse;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

/**
 * Builds a communicate request from a MessagingRegistrationApiResponse.
 */
public final class CommunicateRequestBuilder {

    public static Request.Builder buildRequest(CommunicateRequestBuilder instance,
                                       @NotNull final MessagingRegistrationApiResponse messagingRegistration,
                                       @NotNull final String requestPath,
                                       @NotNull final String method) {

        Request.Builder contentBuilder = new Request.Builder();
        // OkHttp's method() rejects POST with a null body and rejects a body on GET, so POST gets
        // an empty body and every other method gets null.
        contentBuilder.method(method, Intrinsics.areEqual(method, "POST") ? RequestBody.create(new byte[0], null, 0, 0) : null);
        // Every occurrence of each placeholder is replaced case-sensitively, and a null field
        // becomes an empty string: "/apps/:application_slug/devices/:device_id" with appId "x" and
        // a null deviceId gives "/apps/x/devices/".
        String finalUrl = StringsKt.replace(requestPath, ":application_slug", messagingRegistration.appId == null ? "" : messagingRegistration.appId, false);
        finalUrl = StringsKt.replace(finalUrl, ":target_type", messagingRegistration.targetType == null ? "" : messagingRegistration.targetType, false);
        finalUrl = StringsKt.replace(finalUrl, ":device_id", messagingRegistration.deviceId == null ? "" : messagingRegistration.deviceId, false);
        // Plain concatenation, so any slash between messagingUrl and the path must come from one
        // of them.
        contentBuilder.url(messagingRegistration.messagingUrl + finalUrl);

        // headers() replaces any headers set before it, and a null token yields the literal
        // "Bearer null".
        contentBuilder.headers(Headers.of(MapsKt.mapOf(new Pair[]{
                new Pair<>("Content-Type", "application/json"),
                new Pair<>("Accept", "application/vnd.modo.communicate.v3"),
                new Pair<>("Authorization", "Bearer " + messagingRegistration.token)
        })));

        // The builder is returned unbuilt, so the caller must call build().
        return contentBuilder;
    }

    /** The proximity plugin's name for {@link #buildRequest}. */
    public static Request.Builder createRequest(CommunicateRequestBuilder instance,
                                                @NotNull final MessagingRegistrationApiResponse messagingRegistration,
                                                @NotNull final String requestPath,
                                                @NotNull final String method) {
        return buildRequest(instance, messagingRegistration, requestPath, method);
    }
}
