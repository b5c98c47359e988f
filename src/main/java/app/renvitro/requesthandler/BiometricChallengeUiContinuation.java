package app.renvitro.requesthandler;

/**
 * Holds suspended state for createBiometricAuthenticationChallengeUi; fields keep arguments alive
 * across the suspension.
 */
@l9.e_2(c = "welbemex.tordelor.content.requesthandler.renvitro.RenviTroContentRequestHandlerDefaultFactory", f = "RenviTroContentRequestHandlerDefaultFactory.kt", l = 103, m = "createBiometricAuthenticationChallengeUi")
public final class BiometricChallengeUiContinuation extends l9.c_2 {
    public Object result;
    public int label;
    public String requestUrl;
    public final RenviTroContentRequestHandlerDefaultFactory outerFactory;
    public RenviTroContentRequestHandlerDefaultFactory factory;
    public r9.l_2 onSuccess;
    public r9.l_2 onFailure;

    public BiometricChallengeUiContinuation(RenviTroContentRequestHandlerDefaultFactory outerFactory, j9.d_2<? super BiometricChallengeUiContinuation> continuation) {
        super((j9.d_2) continuation);
        this.outerFactory = outerFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the resumed function this continuation is reentering, so the
        // null arguments below are ignored in favour of saved fields.
        this.label |= Integer.MIN_VALUE;
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(outerFactory, null, null, null, this);
    }
}
