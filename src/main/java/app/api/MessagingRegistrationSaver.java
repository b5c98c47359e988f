/*
 * Coroutine step that stores a MessagingRegistrationApiResponse in the ApiSequencer's settings
 * under the key messagingRegistrationResponseJson, serialized by MessagingRegistrationSerializer.
 * invoke builds a fresh instance through create, which puts the response in result, and then runs
 * invokeSuspend once. The body never suspends and returns Unit.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.BinaryAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
        c = "welbemex.tordelor.api.updated.ApiSequencer$_messagingRegistration$3",
        f = "ApiSequencer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MessagingRegistrationSaver extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    // Response handed over by create and read by invokeSuspend.
    public Object result;
    public final ApiSequencer store;

    public MessagingRegistrationSaver(ApiSequencer store, Continuation<? super MessagingRegistrationSaver> continuation) {
        super(2, (Continuation) continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MessagingRegistrationSaver saver = new MessagingRegistrationSaver(this.store, (Continuation) continuation);
        saver.result = value;
        return (Continuation<Unit>) (Continuation) saver;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((MessagingRegistrationSaver) (Object) this.create((MessagingRegistrationApiResponse) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object stepResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, so nothing is saved in that case.
        ResultKt.throwOnFailure(stepResult);
        MessagingRegistrationApiResponse it = (MessagingRegistrationApiResponse) this.result;
        this.store.getSettings().save("messagingRegistrationResponseJson", it, MessagingRegistrationSerializer.INSTANCE);
        return Unit.INSTANCE;
    }
}
