package app.viewmodel;

import app.content.LoadedPage;

/**
 * Coroutine step that hides the loading indicator once a page has loaded.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.WebViewViewModel$1$1$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearFlagAction extends l9.h_2 implements r9.p_2 {
    public final LoadedPage page;
    public final WebViewViewModel viewModel;

    public ClearFlagAction(LoadedPage page, WebViewViewModel viewModel, j9.d_2<? super ClearFlagAction> continuation) {
        super(2, (j9.d_2) continuation);
        this.page = page;
        this.viewModel = viewModel;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        return (j9.d_2<g9.m_2>) (j9.d_2) new ClearFlagAction(page, viewModel, (j9.d_2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClearFlagAction) (Object) create((ca.g0_2) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        // A null page means nothing has loaded yet, so the indicator stays as it is.
        if (page != null) {
            viewModel.loadingIndicatorVisible.k(Boolean.FALSE);
        }
        return g9.m_2.a;
    }
}
