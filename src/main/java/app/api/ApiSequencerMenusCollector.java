/*
 * Suspend lambda that receives a MenusApiResponse and writes it into the sequencer's settings
 * under the key "menusResponseJson", using MenuResponseJsonSerializer to encode it. Coroutine code
 * calls invoke, which makes a fresh instance through create with the value attached and then runs
 * invokeSuspend on that instance.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the received menus response in the sequencer's settings.
 */
@DebugMetadata(
    f = "ApiSequencer.kt",
    l = {},
    m = "invokeSuspend",
    c = "welbemex.tordelor.api.updated.ApiSequencer$_menus$3"
)
public final class ApiSequencerMenusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create and read by invokeSuspend as the menus response, so create must run before
    // invokeSuspend.
    public Object result;
    public final ApiSequencer sequencer;

    public ApiSequencerMenusCollector(ApiSequencer sequencer, Continuation<? super ApiSequencerMenusCollector> completion) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, (Continuation) completion);
        this.sequencer = sequencer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each emitted value gets its own instance, so result is never shared between runs; only
        // the sequencer is shared.
        ApiSequencerMenusCollector block = new ApiSequencerMenusCollector(this.sequencer, (Continuation) completion);
        block.result = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to MenusApiResponse, so any other value type fails here with
        // ClassCastException before anything is stored.
        return ((ApiSequencerMenusCollector) (Object) create((MenusApiResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the resume value carries a failure, it is rethrown here and the settings are left
        // untouched.
        ResultKt.throwOnFailure($result);
        MenusApiResponse menus = (MenusApiResponse) this.result;
        this.sequencer.getSettings().put("menusResponseJson", menus, MenuResponseJsonSerializer.INSTANCE);
        return Unit.INSTANCE;
    }
}
