/*
 * Coroutine body run for each emitted list of menu items. It shows or hides the menu's loading
 * indicator depending on whether the list is empty, then hands the list to the adapter. create
 * makes a new instance that shares the binding and adapter and stores the emitted list in items,
 * which invokeSuspend reads back. invoke runs that instance at once without suspending.
 */
package app.viewmodel;

import android.view.View;

import java.util.List;

import app.list.ViewModelAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.NavigationMenuBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.NavigationMenuViewModelBinder$bind$2", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuLoadingCollector extends SuspendLambda implements Function2<List<? extends Object>, Continuation<? super Unit>, Object> {
    public Object items;
    public final NavigationMenuBinding  binding;
    public final ViewModelAdapter adapter;

    public NavigationMenuLoadingCollector(NavigationMenuBinding binding, ViewModelAdapter adapter,
                                   Continuation<? super NavigationMenuLoadingCollector> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NavigationMenuLoadingCollector navigationMenuLoadingCollector = new NavigationMenuLoadingCollector(
                binding, adapter, (Continuation) continuation);
        // The list is kept in a field because invokeSuspend receives only the Unit resume value,
        // not the emitted list.
        navigationMenuLoadingCollector.items = obj;
        return (Continuation<Unit>) (Continuation) navigationMenuLoadingCollector;
    }

    @Override
    public final Object invoke(List<? extends Object> list, Continuation<? super Unit> continuation) {
        return ((NavigationMenuLoadingCollector) (Object) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        View loadingIndicator = this.binding.loadingIndicator;
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "navigationMenuLoadingIndicator");
        // The loading indicator stays visible while there are no items yet.
        loadingIndicator.setVisibility(list.isEmpty() ? 0 : 8);
        // The list is submitted in every case, an empty one included, and only after the indicator
        // has been updated.
        this.adapter.submitItems(list);
        return Unit.INSTANCE;
    }
}
