/*
 * Sets an ImageButton's enabled state from each Boolean it receives, as a suspend block handed to
 * a flow collector. For each emitted value, invoke calls create to build a fresh copy that holds
 * the value and the same button. It then runs invokeSuspend on that copy, which applies the value
 * and returns without ever suspending.
 */
package app.viewmodel;

import android.widget.ImageButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Boolean for one emission. The constructor leaves it null, and create sets it
    // before invokeSuspend reads it back.
    public Object value;
    public final ImageButton button;

    public ButtonEnabledContinuation(ImageButton imageButton, Continuation<? super ButtonEnabledContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.button = imageButton;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance per value, so each emission gets its own value field and the
        // instance given to the collector stays unchanged.
        ButtonEnabledContinuation buttonEnabledContinuation = new ButtonEnabledContinuation(this.button, (Continuation) continuation);
        buttonEnabledContinuation.value = value;
        return (Continuation<Unit>) (Continuation) buttonEnabledContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting to Boolean throws ClassCastException if the flow emits a value of another type.
        return ((ButtonEnabledContinuation) (Object) create((Boolean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On the first run the argument is Unit, so this passes; a failure result would be
        // rethrown here.
        ResultKt.throwOnFailure(obj);
        // Unboxing throws NullPointerException if a null was emitted.
        Boolean bool = (Boolean) this.value;
        boolean booleanValue = bool.booleanValue();
        this.button.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
