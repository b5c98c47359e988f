/*
 * Coroutine step that shows or hides the busyBox view of an IconLabelBinding to match each Boolean
 * it receives. invoke makes a fresh instance through create holding the value, then runs it at
 * once without suspending.
 */
package app.content;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import welbemex.tordelor.databinding.IconLabelBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$2", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BusyBoxVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean for the current run; set by create and read in invokeSuspend.
    public Object visible;
    public final IconLabelBinding binding;

    public BusyBoxVisibilityLambda(IconLabelBinding iconLabelBinding, Continuation<? super BusyBoxVisibilityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.binding = iconLabelBinding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BusyBoxVisibilityLambda busyBoxVisibilityLambda = new BusyBoxVisibilityLambda(this.binding, (Continuation) continuation);
        busyBoxVisibilityLambda.visible = value;
        return (Continuation<Unit>) (Continuation) busyBoxVisibilityLambda;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((BusyBoxVisibilityLambda) (Object) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Boolean bool = (Boolean) this.visible;
        View view = this.binding.busyBox;
        // Both checks throw on null, so a null Boolean fails rather than hiding the box.
        Intrinsics.checkNotNullExpressionValue(view, "busyBox");
        Intrinsics.checkNotNull(bool);
        // 0 and 8 are View.VISIBLE and View.GONE: true shows the box, false removes it from layout
        // so it takes no space.
        view.setVisibility(bool.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
