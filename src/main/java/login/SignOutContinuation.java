package login;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine state machine frame for signOutAndAddReturnUrlToMap.
 */
@DebugMetadata(c = "welbemex.tordelor.login.ExplicitLogoutCommand", f = "ExplicitLogoutCommand.kt", l = 55, m = "signOutAndAddReturnUrlToMap")
public final class SignOutContinuation extends ContinuationImpl {
    public String returnUrl;
    public Map returnUrlMap;
    public Object result;
    public int label;
    public final ExplicitLogoutCommand owner;

    public SignOutContinuation(Continuation completion, ExplicitLogoutCommand owner) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the call below continues
        // instead of starting a fresh sign-out.
        this.label |= Integer.MIN_VALUE;
        return ExplicitLogoutCommand.signOutAndAddReturnUrlToMap(this.owner, null, null, this);
    }
}
