package app.content;

import android.view.View;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import welbemex.tordelor.databinding.IconLabelBinding;
import functions.p_2;
import s9.k_2;

@e_2(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$2", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BusyBoxVisibilityLambda extends h_2 implements p_2 {
    public Object visible;
    public final IconLabelBinding binding;

    public BusyBoxVisibilityLambda(IconLabelBinding iconLabelBinding, d_2<? super BusyBoxVisibilityLambda> continuation) {
        super(2, (d_2) continuation);
        this.binding = iconLabelBinding;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        BusyBoxVisibilityLambda busyBoxVisibilityLambda = new BusyBoxVisibilityLambda(this.binding, (d_2) continuation);
        busyBoxVisibilityLambda.visible = value;
        return (d_2<m_2>) (d_2) busyBoxVisibilityLambda;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((BusyBoxVisibilityLambda) (Object) create((Boolean) value, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        Boolean bool = (Boolean) this.visible;
        View view = this.binding.busyBox;
        k_2.d(view, "busyBox");
        // Fails on a null emission instead of picking a default visibility.
        k_2.b(bool);
        // 0 is VISIBLE and 8 is GONE, so a hidden box takes up no layout space.
        view.setVisibility(bool.booleanValue() ? 0 : 8);
        return m_2.a;
    }
}
