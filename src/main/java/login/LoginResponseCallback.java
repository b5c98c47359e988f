/*
 * OkHttp callback that turns the login HTTP call into a result for a suspended coroutine. A
 * network failure, an unsuccessful status or a missing body resumes the continuation with a
 * failure. Otherwise the body is parsed into a LoginApiResponse and handed to LoginSessionManager.
 * LoginSessionManager stores it and then resumes the continuation with the redirect URL through
 * LoginResponseBodyContinuation.
 */
package login;

import java.io.IOException;

import app.api.LoginApiResponse;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import utils.DurationFactory;

public final class LoginResponseCallback implements Callback {
    public final Continuation<? super String> continuation;
    public final AuthoritySignOut loginStateReader;

    public LoginResponseCallback(Continuation<? super String> continuation, AuthoritySignOut loginStateReader) {
        this.continuation = continuation;
        this.loginStateReader = loginStateReader;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Object failure = ResultKt.createFailure(e);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String body;
        try {
            // A non-successful status is treated like a missing body: body stays null, and the
            // call fails with "No response body".
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    body = responseBody.string();
                } else {
                    body = null;
                }
            } else {
                body = null;
            }
        } catch (Throwable th) {
            // If reading the body throws, the response is closed with that throwable recorded, and
            // the throwable propagates out of onResponse.
            try {
                throw th;
            } finally {
                DurationFactory.closeFinally(response, th);
            }
        }
        // The response is closed before parsing, because the whole body has already been read into
        // a string.
        DurationFactory.closeFinally(response, null);
        Continuation<? super String> continuation = this.continuation;
        if (body != null) {
            try {
                LoginApiResponse loginApiResponse = LoginApiResponse.Parser.parse(body);
                LoginResponseBodyContinuation loginResponseBodyContinuation = new LoginResponseBodyContinuation(continuation, loginApiResponse);
                LoginSessionManager.INSTANCE.handleLoginResponse(loginApiResponse, loginResponseBodyContinuation);
            } catch (Exception e) {
                // An Exception from parsing or from storing the response resumes the caller with
                // that exception.
                continuation.resumeWith(ResultKt.createFailure(e));
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(new Exception("No response body")));
        }
    }
}
