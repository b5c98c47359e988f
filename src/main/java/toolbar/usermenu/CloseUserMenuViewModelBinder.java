package toolbar.usermenu;

import android.view.View;

import androidx.lifecycle.i1_2;

import adapters.ChannelFlowAdapter;

import container.ServiceContainer;

import coroutines.CoroutineScope;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;

import welbemex.tordelor.databinding.TextBinding;

import runtime.ViewChecks;

import services.ServiceComponent;

import viewbinding.ViewBinding;

/**
 * Binds a CloseUserMenuViewModel to a TextBinding. The casts run before the null checks, so a
 * binding or view model of the wrong type fails with ClassCastException.
 */
public final class CloseUserMenuViewModelBinder implements BindingHandler {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, i1_2 viewModel) {
        TextBinding textBinding = (TextBinding) viewBinding;
        CloseUserMenuViewModel closeUserMenuViewModel = (CloseUserMenuViewModel) viewModel;

        ViewChecks.checkParam(coroutineScope, "coroutineScope");
        ViewChecks.checkParam(textBinding, "binding");
        ViewChecks.checkParam(closeUserMenuViewModel, "viewModel");
        View textView = textBinding.textView;
        // Only the content description is set from the title here.
        textView.setContentDescription(closeUserMenuViewModel.title);

        // Clicks on the view run the view model's close action.
        ViewModelBinderUtilsKt.collectIn(
                ChannelFlowAdapter.asFlow(new ViewClicksCoroutine(textView, null)),
                coroutineScope,
                new CloseUserMenuBindCoroutine(closeUserMenuViewModel, null));
    }

    @Override
    public final ServiceContainer getContainer() {
        return ServiceComponent.Defaults.getContainer();
    }
}
