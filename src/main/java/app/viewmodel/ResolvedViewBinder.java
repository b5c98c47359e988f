package app.viewmodel;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.ScreenBinding;

/**
 * Binds a screen view model by starting four independent coroutines in the given scope. Their
 * order of start does not fix the order in which they run.
 */
public final class ResolvedViewBinder implements BindingHandler {
    public final g9.c_2 lazyResolver;

    public ResolvedViewBinder() {
        // The binding cache is resolved lazily, on first use, not when the binder is built.
        lazyResolver = ca.k0_2.g(new ComponentResolver(this));
    }

    @Override // welbemex.tordelor.content.viewbinding.BindingHandler
    public final void bind(ca.g0_2 coroutineScope, y1.a_2 viewBinding, androidx.lifecycle.i1_2 model) {
        ScreenBinding binding = (ScreenBinding) viewBinding;
        ScreenViewModel viewModel = (ScreenViewModel) model;
        s9.k_2.e(coroutineScope, "coroutineScope");
        s9.k_2.e(binding, "binding");
        s9.k_2.e(viewModel, "viewModel");
        // Each job is a child of the caller's scope, so cancelling that scope stops all four.
        ca.f_2.d(coroutineScope, null, null, new ScreenBindCoroutine(viewModel, binding, this, null), 3);
        ca.f_2.d(coroutineScope, null, null, new BindToolbarCoroutine(viewModel, binding, this, null), 3);
        ca.f_2.d(coroutineScope, null, null, new ScreenBindingJob(viewModel, binding, this, null), 3);
        ca.f_2.d(coroutineScope, null, null, new BindScreenCoroutine(viewModel, binding, this, null), 3);
    }

    @Override
    public final od.a_2 c() {
        return pd.a_2.a_3.a();
    }
}
