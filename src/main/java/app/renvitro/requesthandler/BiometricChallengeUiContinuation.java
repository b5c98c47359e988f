/*
 * Holds the suspended state of createBiometricAuthenticationChallengeUi in
 * RenviTroContentRequestHandlerDefaultFactory between resumptions. The request URL, the factory
 * and the success and failure callbacks stay in fields while the coroutine waits.
 */
package app.renvitro.requesthandler;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.requesthandler.renvitro.RenviTroContentRequestHandlerDefaultFactory", f = "RenviTroContentRequestHandlerDefaultFactory.kt", l = 103, m = "createBiometricAuthenticationChallengeUi")
public final class BiometricChallengeUiContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String requestUrl;
    public final RenviTroContentRequestHandlerDefaultFactory outerFactory;
    public RenviTroContentRequestHandlerDefaultFactory factory;
    public kotlin.jvm.functions.Function1 onSuccess;
    public kotlin.jvm.functions.Function1 onFailure;

    public BiometricChallengeUiContinuation(RenviTroContentRequestHandlerDefaultFactory outerFactory, kotlin.coroutines.Continuation<? super BiometricChallengeUiContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerFactory = outerFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call,
        // which is why the call below can pass null arguments: the saved fields supply them
        // instead.
        this.label |= Integer.MIN_VALUE;
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(outerFactory, null, null, null, this);
    }
}
