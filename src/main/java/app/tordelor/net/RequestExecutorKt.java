/*
 * Runs an HTTP request described by HttpRequestParams as a Kotlin suspending call. It builds an
 * OkHttp request, with a UTF-8 body only for POST, and adds the caller's headers and then
 * CacheManager's defaults. The request is enqueued on CacheManager's client, or through
 * CacheManager.enqueueRequest when isForceNetwork is set. ContinuationCallback then resumes the
 * coroutine with the response or the failure.
 */
package app.tordelor.net;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestExecutorKt {
    public static Object performRequest(HttpRequestParams httpRequestParams, Continuation continuation) {
        // Mode 1 is the cancellable resume mode; initCancellability links this continuation to the
        // caller's job before the callback can resume it.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ContinuationCallback callback = new ContinuationCallback(cancellableContinuationImpl);
        String postBody = null;
        String method = httpRequestParams.method;
        // A body is used only when the method is POST and postBody is non-null; for example, a GET
        // with a postBody is still sent without a body.
        if (httpRequestParams.postBody != null) {
            String str2 = httpRequestParams.postBody;
            boolean areEqual = Intrinsics.areEqual(method, "POST");
            if (areEqual) {
                postBody = str2;
            }
        }
        RequestBody requestBody = null;
        if (postBody != null) {
            RequestBody.Companion.getClass();
            MediaType type = null;
            Charset charset = Charsets.UTF_8;
            byte[] bytes = postBody.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The body is the UTF-8 bytes of postBody with no media type, so OkHttp derives no
            // Content-Type from it.
            requestBody = RequestBody.Companion.create(bytes, type, 0, bytes.length);
        }

        Request.Builder builder = new Request.Builder();
        builder.url(httpRequestParams.requestUrl);
        // OkHttp requires a body for POST, so a POST whose postBody is null throws
        // IllegalArgumentException here.
        builder.method(method, requestBody);
        Map<String, String> map = httpRequestParams.headers;
        if (map != null) {
            // Headers.of replaces the builder's headers with the map's entries; this runs before
            // addDefaultHeaders, which works on the result.
            builder.headers(Headers.Companion.of(map));
        }

        CacheManager.addDefaultHeaders(builder);
        Request okRequest = builder.build();

        if (!httpRequestParams.isForceNetwork) {
            CacheManager.getClient().newCall(okRequest).enqueue(callback);
        } else {
            CacheManager.enqueueRequest(okRequest, callback);
        }

        // getResult returns COROUTINE_SUSPENDED while the call is pending, and the coroutine
        // machinery treats that as suspension. If the callback has already resumed, getResult
        // returns the response or throws the failure.
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
