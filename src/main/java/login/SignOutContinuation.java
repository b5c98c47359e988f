/*
 * Holds the suspended state of ExplicitLogoutCommand.signOutAndAddReturnUrlToMap: its saved locals
 * returnUrl and returnUrlMap, the last resumed result, and the resume label.
 */
package login;

import java.util.Map;

@l9.e_2(c = "welbemex.tordelor.login.ExplicitLogoutCommand", f = "ExplicitLogoutCommand.kt", l = 55, m = "signOutAndAddReturnUrlToMap")
public final class SignOutContinuation extends l9.c_2 {
    public String returnUrl;
    public Map returnUrlMap;
    public Object result;
    /**
     * Marks where the method resumes; invokeSuspend sets its high bit as a flag.
     */
    public int label;
    public final ExplicitLogoutCommand owner;

    public SignOutContinuation(j9.d_2 completion, ExplicitLogoutCommand owner) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this call as a resumption. The method is then re-entered
        // with null arguments and this object, from which it reads its saved state.
        this.label |= Integer.MIN_VALUE;
        return ExplicitLogoutCommand.signOutAndAddReturnUrlToMap(this.owner, null, null, this);
    }
}
