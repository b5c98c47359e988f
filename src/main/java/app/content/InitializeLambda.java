package app.content;

import auth.AuthResult;
import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import login.LoginSessionManager;
import functions.p_2;

@e_2(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitializeLambda extends h_2 implements p_2 {

    public Object authResult;
    public final ContentInitializer initializer;

    public InitializeLambda(ContentInitializer contentInitializer, d_2<? super InitializeLambda> continuation) {
        super(2, (d_2) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        InitializeLambda initializeLambda = new InitializeLambda(this.initializer, (d_2) continuation);
        initializeLambda.authResult = value;
        return (d_2<m_2>) (d_2) initializeLambda;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        return ((InitializeLambda) (Object) create((AuthResult) result, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        AuthResult authResult = (AuthResult) this.authResult;
        // The action runs as a callback after the login session manager has processed the
        // response.
        LoginSessionManager.INSTANCE.handleLoginResponse(authResult, new AuthStateAction(this.initializer, authResult));
        return m_2.a;
    }
}
