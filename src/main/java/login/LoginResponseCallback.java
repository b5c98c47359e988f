package login;

import java.io.IOException;

import app.api.LoginApiResponse;
import utils.DurationFactory;

/**
 * Bridges an HTTP login call to a coroutine, which is resumed exactly once per callback.
 */
public final class LoginResponseCallback implements mc.f_2 {
    public final j9.d_2<String> continuation;
    public final ExplicitLogoutCommand loginStateReader;

    public LoginResponseCallback(j9.h_2 continuation, ExplicitLogoutCommand loginStateReader) {
        this.continuation = continuation;
        this.loginStateReader = loginStateReader;
    }

    @Override
    public final void d(qc.e_2 call, IOException e) {
        g9.h_2.a_2 failure = g9.i_2.a(e);
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void c(qc.e_2 call, mc.b0_2 response) throws IOException {
        String body;
        try {
            // A non-success status is treated like an empty body and leads to the "No response
            // body" failure.
            if (response.k()) {
                mc.d0_2 responseBody = response.j;
                if (responseBody != null) {
                    body = responseBody.n();
                } else {
                    body = null;
                }
            } else {
                body = null;
            }
        } catch (Throwable th) {
            // The response is closed with the original error attached, then that error propagates.
            try {
                throw th;
            } finally {
                DurationFactory.closeFinally(response, th);
            }
        }
        DurationFactory.closeFinally(response, null);
        j9.d_2<String> continuation = this.continuation;
        if (body != null) {
            // The body is read and the response closed before parsing, so the connection is
            // released even if parsing throws.
            LoginApiResponse loginApiResponse = LoginApiResponse.Parser.parse(body);
            LoginResponseBodyContinuation loginResponseBodyContinuation = new LoginResponseBodyContinuation(continuation, loginApiResponse);
            LoginSessionManager.INSTANCE.handleLoginResponse(loginApiResponse, loginResponseBodyContinuation);
        } else {
            continuation.resumeWith(g9.i_2.a(new Exception("No response body")));
        }
    }
}
