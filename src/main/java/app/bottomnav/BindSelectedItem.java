/*
 * Applies a selected item id from the view model to the bottom navigation view. invoke wraps the
 * Integer in a new instance through create and then runs invokeSuspend.
 */
package app.bottomnav;

import com.google.android.material.navigation.NavigationBarView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.databinding.BottomNavigationBinding;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$5", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindSelectedItem extends SuspendLambda implements Function2<Object, Object, Object> {
    // Boxed Integer; null means there is no selection request, and the view is left unchanged.
    public Object itemId;
    public final BottomNavigationBinding binding;

    public BindSelectedItem(BottomNavigationBinding bottomNavigationBinding, Continuation<? super BindSelectedItem> continuation2) {
        super(2, (Continuation) continuation2);
        binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        BindSelectedItem bindSelectedItem = new BindSelectedItem(binding, (Continuation) continuation2);
        bindSelectedItem.itemId = obj;
        return (Continuation<Unit>) (Continuation) bindSelectedItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object $completion) {
        // Casts p1 to Integer, so any other type fails here with ClassCastException.
        return ((BindSelectedItem) (Object) create((Integer) p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Integer itemId = (Integer) this.itemId;
        NavigationBarView navView = binding.bottomNavigation;
        // An id equal to the current selection returns without calling setSelectedItemId, so the
        // view's selection handling is not triggered again. For example, with 5 selected, an
        // incoming 5 does nothing and an incoming 7 selects 7.
        if (itemId != null && itemId.intValue() != navView.getSelectedItemId()) {
            navView.setSelectedItemId(itemId.intValue());
        }
        return Unit.INSTANCE;
    }
}
