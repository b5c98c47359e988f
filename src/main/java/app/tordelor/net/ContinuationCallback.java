package app.tordelor.net;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Resumes a coroutine with the OkHttp response, or with the failure wrapped from the IOException.
 */
public final class ContinuationCallback implements Callback {
    public final ca.j_2<Response> continuation;

    public ContinuationCallback(ca.k_2 cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        g9.h_2.a_2 failure = g9.i_2.a(e);
        this.continuation.resumeWith(failure);
    }
}
