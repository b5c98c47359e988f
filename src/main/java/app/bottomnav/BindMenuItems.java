/*
 * Rebuilds the bottom navigation menu from a list of MenuItemViewModel. Each run clears the menu
 * and then adds one item per model, in list order. An item gets a state-based icon when its model
 * has a default icon id, and each item gets a BottomNavMenuItemListener bound to its model and the
 * view.
 */
package app.bottomnav;

import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.bindings.BottomNavMenuItemListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuItemViewModel;
import welbemex.tordelor.databinding.BottomNavigationBinding;

import java.util.List;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$1", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindMenuItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final BottomNavigationBinding binding;

    public BindMenuItems(BottomNavigationBinding bottomNavigationBinding, Continuation<? super BindMenuItems> continuation2) {
        super(2, (Continuation) continuation2);
        binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        BindMenuItems bindMenuItems = new BindMenuItems(binding, (Continuation) continuation2);
        bindMenuItems.items = obj;
        return (Continuation<Unit>) (Continuation) bindMenuItems;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object $completion) {
        return ((BindMenuItems) (Object) create((List) p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        List items = (List) this.items;
        BottomNavigationView navView = binding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(navView, "getRoot(...)");
        // A null list throws here, before the menu is cleared, so the existing items stay in
        // place.
        Intrinsics.checkNotNull(items);
        // Clearing first makes every emission a full replacement: items are never merged, and ids
        // missing from the new list disappear from the bar.
        navView.getMenu().clear();
        int index = 0;
        for (Object t : items) {
            // index also serves as the item's order, so menu order matches list order; for
            // example, the third model gets order 2.
            int nextIndex = index + 1;
            // Guards against index overflow
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MenuItemViewModel itemViewModel = (MenuItemViewModel) t;
            // All items go in group 0; menuItemId becomes the id that the click and selection
            // steps compare against.
            MenuItem item = navView.getMenu().add(0, itemViewModel.menuItemId, index, itemViewModel.title);
            Resources resources = navView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            StateListDrawable selector = null;
            // Without a default icon id no icon is set at all, even if a selected icon id is
            // present.
            if (itemViewModel.defaultIconDrawableId != null) {
                int intValue = itemViewModel.defaultIconDrawableId.intValue();
                selector = new StateListDrawable();
                if (itemViewModel.selectedIconDrawableId != null) {
                    // The selected state goes in before the empty set because StateListDrawable
                    // uses the first match; in reverse order the default icon would always win.
                    selector.addState(new int[]{android.R.attr.state_selected}, resources.getDrawable(itemViewModel.selectedIconDrawableId.intValue()));
                }
                selector.addState(new int[0], resources.getDrawable(intValue));
            }
            if (selector != null) {
                item.setIcon(selector);
            }
            item.setOnMenuItemClickListener(new BottomNavMenuItemListener(itemViewModel, navView));
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
