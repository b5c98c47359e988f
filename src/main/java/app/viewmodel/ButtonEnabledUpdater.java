/*
 * Sets the enabled state of a single ImageButton from a stream of Boolean values. Each call
 * through invoke builds a fresh instance via create that stores the value next to the shared
 * button, and invokeSuspend then applies it in one step without suspending.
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

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    // The button every instance acts on; create passes it unchanged into each new instance.
    public final ImageButton button;

    public ButtonEnabledUpdater(ImageButton imageButton, Continuation<? super ButtonEnabledUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.button = imageButton;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ButtonEnabledUpdater buttonEnabledUpdater = new ButtonEnabledUpdater(button, (Continuation) continuation);
        buttonEnabledUpdater.value = value;
        return (Continuation<Unit>) (Continuation) buttonEnabledUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast to Boolean means an argument of any other type fails with ClassCastException
        // before create runs.
        return ((ButtonEnabledUpdater) (Object) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Boolean bool = (Boolean) this.value;
        // Throws NullPointerException on a null value, so in that case nothing changes on the
        // button.
        Intrinsics.checkNotNull(bool);
        boolean booleanValue = bool;
        button.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
