package app.content;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.IconLabelBinding;

/**
 * Binds an icon-and-label row to a ContentInitializerMenu: root clicks feed the menu, the title is
 * set once, and state changes keep updating the row.
 */
public final class ContentViewBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // The casts run before the null checks, so a wrong binding or view model type fails with
        // ClassCastException first.
        IconLabelBinding binding = (IconLabelBinding) viewBinding;
        ContentInitializerMenu contentInitializerMenu = (ContentInitializerMenu) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(contentInitializerMenu, "viewModel");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        // Click collection is tied to coroutineScope, so it stops when that scope is cancelled.
        ViewModelBinderUtilsKt.collectIn(c5.a_2.d(new ViewClicksCoroutine(binding.getRoot(), null)), coroutineScope, new MenuItemClickSuspend(contentInitializerMenu, null));
        // The title is read once at bind time; later title changes are not observed here.
        binding.label.setText(contentInitializerMenu.title);
        ViewModelBinderUtilsKt.collectWithOwner(contentInitializerMenu.state, coroutineScope, new ContentViewBinderItem(binding, null));
    }

    @Override
    public final od.a_2 dispatcher() {
        return pd.a_2.a_3.a();
    }
}
