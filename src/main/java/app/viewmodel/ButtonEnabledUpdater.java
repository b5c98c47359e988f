package app.viewmodel;

import android.widget.ImageButton;

/**
 * Coroutine step that mirrors each emitted Boolean onto the enabled state of a single
 * browser-control button.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ButtonEnabledUpdater extends l9.h_2 implements r9.p_2 {
    public Object value;

    public final ImageButton button;

    public ButtonEnabledUpdater(ImageButton imageButton, j9.d_2<? super ButtonEnabledUpdater> continuation) {
        super(2, (j9.d_2) continuation);
        this.button = imageButton;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        ButtonEnabledUpdater buttonEnabledUpdater = new ButtonEnabledUpdater(button, (j9.d_2) continuation);
        buttonEnabledUpdater.value = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) buttonEnabledUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ButtonEnabledUpdater) (Object) create((Boolean) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        Boolean bool = (Boolean) this.value;
        // A null value fails this check instead of leaving the button in an unknown state. The
        // flow is expected never to emit null.
        s9.k_2.b(bool);
        boolean booleanValue = bool;
        button.setEnabled(booleanValue);
        return g9.m_2.a;
    }
}
