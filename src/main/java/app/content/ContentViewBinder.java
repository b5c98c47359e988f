/*
 * Binds an icon-and-label view to a connectivity view model. Taps on the root view are collected
 * into ConnectivityBindLambda, the label shows the model's offline message, and connectivity
 * changes are collected into BusyBoxVisibilityLambda. Both collections run in the coroutine scope
 * passed to bind.
 */
package app.content;

import androidx.lifecycle.ViewModel;
import adapters.ChannelFlowAdapter;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.IconLabelBinding;

public final class ContentViewBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // The casts require an IconLabelBinding and a ConnectivityViewModel; other types fail here
        // with ClassCastException.
        IconLabelBinding binding = (IconLabelBinding) viewBinding;
        ConnectivityViewModel contentInitializerMenu = (ConnectivityViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(contentInitializerMenu, "viewModel");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        ViewModelBinderUtilsKt.collectIn(ChannelFlowAdapter.asFlow(new ViewClicksCoroutine(binding.getRoot(), null)), coroutineScope, new ConnectivityBindLambda(contentInitializerMenu, null));
        // The label text is set once at bind time, so later changes to offlineMessage are not
        // reflected.
        binding.label.setText(contentInitializerMenu.offlineMessage);
        ViewModelBinderUtilsKt.collectWithOwner(contentInitializerMenu.connectivityFlow, coroutineScope, new BusyBoxVisibilityLambda(binding, null));
    }

    @Override
    public final Koin getKoin() {
        // Lookups go through the global Koin context, so Koin must already be started when this is
        // called.
        return GlobalContext.INSTANCE.get();
    }
}
