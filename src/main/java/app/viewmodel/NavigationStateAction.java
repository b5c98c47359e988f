/*
 * Works like NavigationMenuStateAction, except that the WebViewViewModel arrives as the call's
 * argument instead of being captured, so one instance can build a ResultDispatcher for any owner.
 */
package app.viewmodel;

import app.webbridge.ResultDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class NavigationStateAction extends Lambda implements Function1 {
    public final WebViewViewModelState navigationMenuViewModel;
    public final CoroutineScope coroutineScope;

    public NavigationStateAction(WebViewViewModelState navigationMenuViewModel, CoroutineScope coroutineScope) {
        super(1);
        this.navigationMenuViewModel = navigationMenuViewModel;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object owner) {
        WebViewViewModel viewModelOwner = (WebViewViewModel) owner;
        // A null owner fails here, before any binder is created.
        Intrinsics.checkNotNullParameter(viewModelOwner, "it");
        WebViewViewModelState navigationMenuViewModel = this.navigationMenuViewModel;
        NavigationStateViewModelBinder binder = new NavigationStateViewModelBinder(viewModelOwner);
        return (ResultDispatcher) navigationMenuViewModel.javaScriptBridgeFactory.invoke(coroutineScope, binder);
    }
}
