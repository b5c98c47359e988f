/*
 * Runs for each clicked MenuItem and moves the bottom navigation selection onto that item. invoke
 * creates a fresh instance that holds the item, then runs invokeSuspend. invokeSuspend compares
 * ids and changes the selection only when they differ.
 */
package app.bottomnav;

import android.view.MenuItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.databinding.BottomNavigationBinding;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$2", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindMenuItemClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object menuItem;
    public final BottomNavigationBinding binding;

    public BindMenuItemClick(BottomNavigationBinding bottomNavigationBinding, Continuation<? super BindMenuItemClick> continuation2) {
        super(2, (Continuation) continuation2);
        binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        BindMenuItemClick bindMenuItemClick = new BindMenuItemClick(binding, (Continuation) continuation2);
        bindMenuItemClick.menuItem = obj;
        return (Continuation<Unit>) (Continuation) bindMenuItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object $completion) {
        // p1 must be a MenuItem; a null item would fail at getItemId below.
        return ((BindMenuItemClick) (Object) create((MenuItem) p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MenuItem menuItem = (MenuItem) this.menuItem;
        // When the tapped item is already selected, nothing runs, so a repeat tap does not trigger
        // selection handling again.
        if (menuItem.getItemId() != binding.bottomNavigation.getSelectedItemId()) {
            // The item is checked first; the view is then asked to select the same id, so its own
            // selection state and listeners follow.
            menuItem.setChecked(true);
            binding.bottomNavigation.setSelectedItemId(menuItem.getItemId());
        }
        return Unit.INSTANCE;
    }
}
