package app.renvitro.requesthandler;

/**
 * Function reference that forwards url, success and failure callbacks and a continuation to the
 * factory's biometric challenge UI builder, using the bound receiver.
 */
public final class ModalContentFunctionReference extends s9.j_2 implements r9.r_2 {
    @Override
    public final Object p(Object url, Object onSuccess, Object onFailure, Object continuation) {
        String requestUrl = (String) url;
        r9.l_2 successCallback = (r9.l_2) onSuccess;
        r9.l_2 failureCallback = (r9.l_2) onFailure;
        j9.d_2 continuationImpl = (j9.d_2) continuation;
        return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(
                (RenviTroContentRequestHandlerDefaultFactory) e, requestUrl, successCallback, failureCallback, continuationImpl);
    }

    public ModalContentFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
