/*
 * Zero-argument factory for a ResultDispatcher. It wraps the captured WebViewViewModel in a new
 * NavigationStateViewModelBinder and passes that binder, with the captured coroutine scope, to the
 * state's javaScriptBridgeFactory. Each invoke builds a fresh binder and returns what the factory
 * returns.
 */
package app.viewmodel;

import app.webbridge.ResultDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class NavigationMenuStateAction extends Lambda implements Function0 {
    public final WebViewViewModelState navigationMenuViewModel;
    public final CoroutineScope coroutineScope;
    public final WebViewViewModel viewModelOwner;

    public NavigationMenuStateAction(WebViewViewModelState navigationMenuViewModel, CoroutineScope coroutineScope, WebViewViewModel viewModelOwner) {
        super(0);
        this.navigationMenuViewModel = navigationMenuViewModel;
        this.coroutineScope = coroutineScope;
        this.viewModelOwner = viewModelOwner;
    }

    @Override
    public final Object invoke() {
        WebViewViewModelState navigationMenuViewModel = this.navigationMenuViewModel;
        NavigationStateViewModelBinder binder = new NavigationStateViewModelBinder(viewModelOwner);
        // The factory's result is cast, so a value that is neither null nor a ResultDispatcher
        // fails here.
        return (ResultDispatcher) navigationMenuViewModel.javaScriptBridgeFactory.invoke(coroutineScope, binder);
    }
}
