/*
 * Binds RenviTroHandlerRegistry.launchWithActivity as a four-argument Kotlin function taking a URL
 * string, success and failure callbacks, and a coroutine continuation. invoke casts each argument
 * and forwards them in the same order, so an argument of the wrong type fails with
 * ClassCastException.
 */
package app.renvitro.requesthandler;

public final class ModalContentFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function4 {
    @Override
    public final Object invoke(Object url, Object onSuccess, Object onFailure, Object continuation) {
        String requestUrl = (String) url;
        kotlin.jvm.functions.Function1 successCallback = (kotlin.jvm.functions.Function1) onSuccess;
        kotlin.jvm.functions.Function1 failureCallback = (kotlin.jvm.functions.Function1) onFailure;
        kotlin.coroutines.Continuation continuationImpl = (kotlin.coroutines.Continuation) continuation;
        return ((RenviTroHandlerRegistry) receiver).launchWithActivity(
                requestUrl, successCallback, failureCallback, continuationImpl);
    }

    public ModalContentFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
