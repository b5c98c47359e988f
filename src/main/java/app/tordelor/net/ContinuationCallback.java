/*
 * Turns an OkHttp asynchronous call into a suspended coroutine. The callback resumes its
 * continuation with the response on success, or with the IOException on failure, so the suspended
 * caller either gets the response or throws.
 */
package app.tordelor.net;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements Callback {
    public final CancellableContinuation<Response> continuation;

    public ContinuationCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Wrapping the exception with createFailure makes resumeWith rethrow it at the suspension
        // point instead of handing it back as a value.
        Object failure = ResultKt.createFailure(e);
        this.continuation.resumeWith(failure);
    }
}
