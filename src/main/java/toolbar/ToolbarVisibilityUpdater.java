/*
 * Coroutine body that shows or hides the toolbar's layout container for each emitted Boolean. The
 * binder runs it as the collector of showNavigationButton. create stores the value on a fresh
 * instance, and invokeSuspend applies it without suspending.
 */
package toolbar;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.databinding.ToolbarBinding;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$1", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarVisibilityUpdater extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public final ToolbarBinding $binding;
    // Boolean handed to create; a null value fails the check below.
    public Object visible;

    public ToolbarVisibilityUpdater(ToolbarBinding toolbarBinding, Continuation<? super ToolbarVisibilityUpdater> continuation) {
        super(2, (Continuation) continuation);
        $binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarVisibilityUpdater toolbarVisibilityUpdater = new ToolbarVisibilityUpdater($binding, (Continuation) continuation);
        toolbarVisibilityUpdater.visible = obj;
        return (Continuation<Unit>) (Continuation) toolbarVisibilityUpdater;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // Creates a fresh instance holding this value and runs its body directly.
        return ((ToolbarVisibilityUpdater) (Object) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result; nothing here suspends.
        ResultKt.throwOnFailure(obj);
        Boolean visible = (Boolean) this.visible;
        View toolbarContainer = $binding.layout;
        Intrinsics.checkNotNullExpressionValue(toolbarContainer, "toolbarContainer");
        // A null emission throws NullPointerException instead of choosing a visibility.
        Intrinsics.checkNotNull(visible);
        // true maps to View.VISIBLE (0) and false to View.GONE (8), so a hidden toolbar takes no
        // layout space.
        toolbarContainer.setVisibility(visible.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
