/*
 * Binds a ScreenBinding to a NavigationStateViewModel by launching four coroutines in the caller's
 * scope, each given the view model, the binding and this binder. A BindingCache is resolved lazily
 * from Koin through ComponentResolver, and getKoin supplies the global Koin context for that
 * lookup.
 */
package app.viewmodel;

import welbemex.tordelor.content.viewbinding.BindingCache;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.ScreenBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ResolvedViewBinder implements BindingHandler {
    /**
     * Resolved on first read rather than at construction. Kotlin's default lazy is synchronized,
     * so concurrent first reads share one successful lookup.
     */
    public final Lazy<BindingCache> lazyResolver;

    public ResolvedViewBinder() {
        lazyResolver = LazyKt.lazy(new ComponentResolver(this));
    }

    @Override // welbemex.tordelor.content.viewbinding.BindingHandler
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts come before the null checks, so a binding or model of the wrong type fails
        // with ClassCastException, while a null one fails at the checks below.
        ScreenBinding binding = (ScreenBinding) viewBinding;
        NavigationStateViewModel viewModel = (NavigationStateViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The four jobs are children of coroutineScope, so cancelling that scope cancels all of
        // them. DEFAULT start schedules each one right away, and nothing here fixes an order among
        // them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenBindCoroutine(viewModel, binding, this, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindToolbarCoroutine(viewModel, binding, this, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenBindingJob(viewModel, binding, this, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindScreenCoroutine(viewModel, binding, this, null));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
