package login;

import app.api.LoginApiResponse;

/**
 * Runs after the login response is applied, resuming the waiting coroutine with the redirect URL,
 * which may be null.
 */
public final class LoginResponseBodyContinuation extends s9.l_2 implements r9.a_2 {
    public final j9.d_2<String> continuation;
    public final LoginApiResponse response;

    public LoginResponseBodyContinuation(j9.d_2<? super String> continuation, LoginApiResponse response) {
        super(0);
        this.continuation = (j9.d_2<String>) continuation;
        this.response = response;
    }

    @Override
    public final Object b() {
        String redirectUrl = this.response.redirectUrl;
        this.continuation.resumeWith(redirectUrl);
        return g9.m_2.a;
    }
}
