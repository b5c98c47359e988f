package app.viewmodel;

/**
 * Coroutine step that, on each unit event, posts a go-back action to the browser-control view
 * model.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoBackEventHandler extends l9.h_2 implements r9.p_2 {
    public final InternalBrowserControlViewModel viewModel;

    public GoBackEventHandler(InternalBrowserControlViewModel viewModel, j9.d_2<? super GoBackEventHandler> continuation) {
        super(2, (j9.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        return (j9.d_2<g9.m_2>) (j9.d_2) new GoBackEventHandler(viewModel, (j9.d_2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((GoBackEventHandler) (Object) create((g9.m_2) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        // No value is kept. Every event, including repeated ones, posts one more go-back action.
        viewModel.actions.l(InternalBrowserControlViewModel.Action.GO_BACK);
        return g9.m_2.a;
    }
}
