/*
 * A suspend lambda that sets the initializer's cachedState to null each time it runs, ignoring the
 * value it was invoked with. create makes a fresh instance bound to the same initializer, and
 * invoke runs it straight away without suspending.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ContentInitializerResetSuspend extends SuspendLambda implements Function2 {
    public final ContentInitializer initializer;

    public ContentInitializerResetSuspend(ContentInitializer viewModel, Continuation<? super ContentInitializerResetSuspend> completion) {
        super(2, (Continuation) completion);

        this.initializer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The incoming value plays no part here; every run ends with cachedState set to null.
        initializer.cachedState = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // The value argument is dropped because invokeSuspend never uses it.
        return new ContentInitializerResetSuspend(initializer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        return ((ContentInitializerResetSuspend) create(result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
