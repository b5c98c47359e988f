/*
 * Binds a FrameBinding to a TabbedContentViewModel. The site theme stream sets the frame's
 * background color, and each change of the selected page is handed to TabbedContentBindCoroutine
 * along with this binder. A BindingCache is resolved through Koin on first access of
 * resolver$delegate. It comes from the binder's own scope when the binder is a KoinScopeComponent,
 * and from the root scope otherwise.
 */
package app.viewmodel;

import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.FrameBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.LazyKt;

public final class TabbedContentBinder implements BindingHandler {
    /**
     * Kotlin's default lazy is synchronized, so the cache is resolved at most once even if it is
     * first read from several threads.
     */
    public final Lazy resolver$delegate;

    public TabbedContentBinder() {
        // Resolution is deferred, so Koin needs to be ready only when the cache is first read, not
        // when the binder is built.
        this.resolver$delegate = LazyKt.lazy(new BindingResolverLazy(this));
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        FrameBinding frameBinding = (FrameBinding) viewBinding;
        TabbedContentViewModel tabbedContentViewModel = (TabbedContentViewModel) viewModel;
        ViewModelBinderUtilsKt.observeLatestWithOwner(tabbedContentViewModel.siteThemeLive, coroutineScope, new SiteThemeBackgroundContinuation(frameBinding, null));
        // Passes both the frame and this binder to the handler that runs for each selected page.
        ViewModelBinderUtilsKt.collectWithOwner(tabbedContentViewModel.selectedPage, coroutineScope, (kotlin.jvm.functions.Function2) new TabbedContentBindCoroutine(frameBinding, this));
    }

    @Override
    public final Koin getKoin() {
        // Always returns the global Koin instance, so this throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Serves as the initializer for resolver$delegate and is run at most once, on first access.
     */
    public static final class BindingResolverLazy extends Lambda implements Function0 {
        public final KoinComponent component;

        public BindingResolverLazy(KoinComponent koinComponent) {
            super(0);
            this.component = koinComponent;
        }

        // Resolves the binding cache from the component's own scope, or from the root scope otherwise.
        @Override
        public final Object invoke() {
            KoinComponent koinComponent = this.component;
            // Koin's get is called with no qualifier and no parameters. It throws if the chosen
            // scope has no BindingCache definition.
            return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
        }
    }
}
