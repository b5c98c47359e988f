/*
 * Maps a view model to a parent LiveData. A NavigationParentViewModel supplies its own
 * parentLiveData, and any other view model gets a new liveData whose block,
 * CurrentWebContentSuspend, emits nothing.
 */
package app.content;

import androidx.lifecycle.ViewModel;
import app.viewmodel.NavigationParentViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelResolver extends Lambda implements Function1 {
    public static final ViewModelResolver INSTANCE = new ViewModelResolver(1);

    public ViewModelResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object viewModel) {
        ViewModel it_ = (ViewModel) viewModel;
        // For view models that are not NavigationParentViewModel, a new LiveData is built on every
        // call, so the results are not shared between calls.
        return it_ instanceof NavigationParentViewModel ? ((NavigationParentViewModel) it_).parentLiveData : androidx.lifecycle.CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, androidx.lifecycle.CoroutineLiveDataKt.DEFAULT_TIMEOUT, new CurrentWebContentSuspend(2, null));
    }
}
