package app.viewmodel;

import app.webbridge.ResultDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the result dispatcher for the stored owner, running in the given coroutine scope.
 */
public final class NavigationMenuStateAction extends Lambda implements Function0 {
    public final NavigationMenuViewModel navigationMenuViewModel;
    public final CoroutineScope coroutineScope;
    public final ViewModelOwner viewModelOwner;

    public NavigationMenuStateAction(NavigationMenuViewModel navigationMenuViewModel, CoroutineScope coroutineScope, ViewModelOwner viewModelOwner) {
        super(0);
        this.navigationMenuViewModel = navigationMenuViewModel;
        this.coroutineScope = coroutineScope;
        this.viewModelOwner = viewModelOwner;
    }

    @Override
    public final Object invoke() {
        NavigationMenuViewModel navigationMenuViewModel = this.navigationMenuViewModel;
        // A new binder is created on every call, so each dispatcher gets its own binder.
        NavigationStateViewModelBinder binder = new NavigationStateViewModelBinder(viewModelOwner);
        return (ResultDispatcher) navigationMenuViewModel.dispatcherFactory.invoke(coroutineScope, binder);
    }
}
