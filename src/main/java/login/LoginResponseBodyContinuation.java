/*
 * Final step after the login response has been stored: it resumes the waiting coroutine with the
 * response's redirect URL.
 */
package login;

import app.api.LoginApiResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseBodyContinuation extends Lambda<Unit> implements Function0<Unit> {
    public final Continuation<String> continuation;
    public final LoginApiResponse response;

    public LoginResponseBodyContinuation(Continuation<? super String> continuation, LoginApiResponse response) {
        super(0);
        this.continuation = (Continuation<String>) continuation;
        this.response = response;
    }

    @Override
    public final Unit invoke() {
        String redirectUrl = this.response.redirectUrl;
        // The URL is passed as the success value, so a null redirect URL resumes the caller with
        // null rather than with a failure.
        this.continuation.resumeWith(redirectUrl);
        return Unit.INSTANCE;
    }
}
