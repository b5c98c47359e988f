/*
 * Enables or disables one ImageButton from each Boolean it receives. invoke passes the value to
 * create, which builds a new instance holding that value and the same button, and then runs
 * invokeSuspend on it. invokeSuspend finishes without suspending and returns Unit.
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
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean for a single call, set by create and read once in invokeSuspend.
    public Object value;

    public final ImageButton button;

    public ButtonEnabledSetter(ImageButton imageButton, Continuation<? super ButtonEnabledSetter> continuation) {
        super(2, (Continuation) continuation);
        this.button = imageButton;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ButtonEnabledSetter buttonEnabledSetter = new ButtonEnabledSetter(button, (Continuation) continuation);
        buttonEnabledSetter.value = value;
        return (Continuation<Unit>) (Continuation) buttonEnabledSetter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ButtonEnabledSetter) (Object) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Boolean bool = (Boolean) this.value;
        // A null value throws NullPointerException here before the button is touched, so the
        // source must emit only true or false.
        Intrinsics.checkNotNull(bool);
        boolean booleanValue = bool;
        // true enables the button and false disables it; receiving the same value twice simply
        // sets the same state again.
        button.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
