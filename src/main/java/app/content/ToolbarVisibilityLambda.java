/*
 * Sets whether a toolbar view model shows its navigation button, using the inverse of a boolean
 * flag. Each invocation makes a fresh copy that carries the flag and the same view model, then
 * runs it without suspending.
 */
package app.content;

import functions.BinaryAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import toolbar.ToolbarViewModel;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarVisibilityLambda extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    // Filled by create from the Boolean argument.
    public boolean hidden;
    public final ToolbarViewModel owner;

    public ToolbarVisibilityLambda(ToolbarViewModel toolbarViewModel, Continuation<? super ToolbarVisibilityLambda> continuation) {
        super(2, (Continuation) continuation);
        owner = toolbarViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarVisibilityLambda toolbarVisibilityLambda = new ToolbarVisibilityLambda(owner, (Continuation) continuation);
        // The argument must be a Boolean; null or another type fails at the unboxing cast.
        toolbarVisibilityLambda.hidden = ((Boolean)obj).booleanValue();
        return (Continuation<Unit>) (Continuation) toolbarVisibilityLambda;
    }

    @Override // functions.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        boolean bool = ((Boolean)obj).booleanValue();
        Continuation continuation = (Continuation)obj2;
        // The flag is boxed again because create takes an Object.
        return ((ToolbarVisibilityLambda) (Object) create(Boolean.valueOf(bool), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        boolean isHidden = hidden;
        // The button is shown exactly when hidden is false: hidden true sets false, hidden false
        // sets true.
        owner.showNavigationButton.setValue(!isHidden);
        return Unit.INSTANCE;
    }
}
