/*
 * Coroutine body that sets the bound toolbar's title from each emitted value. It follows the
 * create-then-run pattern: create copies the value into a fresh instance's title field, and
 * invokeSuspend applies it without suspending.
 */
package toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import welbemex.tordelor.databinding.ToolbarBinding;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$2", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarTitleUpdater extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public final ToolbarBinding $binding;
    // Value handed to create; the cast in invokeSuspend expects a String or null.
    public Object title;

    public ToolbarTitleUpdater(ToolbarBinding toolbarBinding, Continuation<? super ToolbarTitleUpdater> continuation) {
        super(2, (Continuation) continuation);
        $binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarTitleUpdater toolbarTitleUpdater = new ToolbarTitleUpdater($binding, (Continuation) continuation);
        toolbarTitleUpdater.title = obj;
        return (Continuation<Unit>) (Continuation) toolbarTitleUpdater;
    }

    @Override
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        // Creates a fresh instance for this value and runs its body directly.
        return ((ToolbarTitleUpdater) (Object) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result; there is no suspension point.
        ResultKt.throwOnFailure(obj);
        String str = (String) title;
        // The value goes straight to setTitle, including null.
        $binding.toolbar.setTitle(str);
        return Unit.INSTANCE;
    }
}
