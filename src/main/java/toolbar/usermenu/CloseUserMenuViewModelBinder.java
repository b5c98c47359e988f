/*
 * Binds a close-menu row to its text view. The view model's title becomes the view's content
 * description rather than visible text. The view's click flow is collected in the given coroutine
 * scope, and each click runs CloseUserMenuBindCoroutine, which invokes the view model's onClick.
 */
package toolbar.usermenu;

import android.view.View;

import androidx.lifecycle.ViewModel;

import adapters.ChannelFlowAdapter;

import org.koin.core.Koin;

import kotlinx.coroutines.CoroutineScope;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;

import welbemex.tordelor.databinding.TextBinding;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import androidx.viewbinding.ViewBinding;
import org.koin.core.context.GlobalContext;

public final class CloseUserMenuViewModelBinder implements BindingHandler {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // These casts throw ClassCastException when this binder is paired with another binding or
        // view model type.
        TextBinding textBinding = (TextBinding) viewBinding;
        CloseUserMenuViewModel closeUserMenuViewModel = (CloseUserMenuViewModel) viewModel;

        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(textBinding, "binding");
        Intrinsics.checkNotNullParameter(closeUserMenuViewModel, "viewModel");
        View textView = textBinding.textView;
        textView.setContentDescription(closeUserMenuViewModel.title);

        // Clicks on the view run the view model's close action.
        ViewModelBinderUtilsKt.collectIn(
                ChannelFlowAdapter.asFlow(new ViewClicksCoroutine(textView, null)),
                coroutineScope,
                new CloseUserMenuBindCoroutine(closeUserMenuViewModel, null));
    }

    @Override
    public final Koin getKoin() {
        // The Koin instance is taken from the global context, which must already be started when
        // this is called.
        return GlobalContext.INSTANCE.get();
    }
}
