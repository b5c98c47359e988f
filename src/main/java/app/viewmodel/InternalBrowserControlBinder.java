/*
 * Wires a four-button bar to a WebContentViewModelCreator within the given coroutine scope. The
 * tint stream recolors the bar. The first, second and fourth buttons follow the back, forward and
 * refresh enabled flags, and their clicks become go-back, go-forward and refresh events. Clicks on
 * the third button post an open-in-external-browser event. Every collector is started in the
 * supplied scope, so they all share its lifetime.
 */
package app.viewmodel;

import org.koin.core.context.GlobalContext;
import android.view.View;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.listener.ModelClickListener;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.ImageButtonBarBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.flow.FlowKt;

public final class InternalBrowserControlBinder implements BindingHandler {

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, which throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        // Both casts throw ClassCastException if the caller pairs this binder with another binding
        // or view model type.
        ImageButtonBarBinding imageButtonBarBinding = (ImageButtonBarBinding) viewBinding;
        WebContentViewModelCreator webContentViewModelCreator = (WebContentViewModelCreator) viewModel;
        ViewModelBinderUtilsKt.observeLatestWithOwner(webContentViewModelCreator.tint, coroutineScope, new BrowserControlTintUpdater(imageButtonBarBinding, null));
        ViewModelBinderUtilsKt.collectWithOwner(webContentViewModelCreator.backEnabled, coroutineScope, new ButtonEnabledUpdater(imageButtonBarBinding.firstButton, null));
        // Each click stream is a callbackFlow built over one button and collected in the same
        // scope as the state streams.
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new ViewClicksCoroutine(imageButtonBarBinding.firstButton, null)), coroutineScope, new GoBackEventHandler(webContentViewModelCreator, null));
        ViewModelBinderUtilsKt.collectWithOwner(webContentViewModelCreator.forwardEnabled, coroutineScope, new ButtonEnabledSetter(imageButtonBarBinding.secondButton, null));
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new ViewClicksCoroutine(imageButtonBarBinding.secondButton, null)), coroutineScope, new GoForwardContinuation(webContentViewModelCreator, null));
        View view = imageButtonBarBinding.thirdButton;
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new ViewClicksCoroutine(view, null)), coroutineScope, new OpenExternalContinuation(webContentViewModelCreator, null));
        view.setOnClickListener(new ModelClickListener(webContentViewModelCreator, 2));
        // The fourth button's enabled state follows refreshEnabled, and its clicks below post
        // REFRESH.
        ViewModelBinderUtilsKt.collectWithOwner(webContentViewModelCreator.refreshEnabled, coroutineScope, new ButtonEnabledContinuation(imageButtonBarBinding.fourthButton, null));
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new ViewClicksCoroutine(imageButtonBarBinding.fourthButton, null)), coroutineScope, new RefreshContinuation(webContentViewModelCreator, null));
    }
}
