/*
 * Coroutine body that applies per-tab badge state to a bottom navigation view. It receives a pair
 * of an optional bar theme and a list of ListState values, then walks the view's menu items by
 * position. Badges for empty states are hidden, and numbered badges for sized states are created
 * or updated. When a theme is present, the badges are tinted with its badge colors. The body runs
 * to completion without suspending.
 */
package app.bottomnav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import welbemex.tordelor.databinding.BottomNavigationBinding;

import app.theme.BottomTabBarTheme;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * create copies the binding into a fresh instance that carries the emitted value, so each emission
 * runs on its own object.
 */
@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$7", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuItemStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Binding whose bottom navigation view receives the badges; it is handed on to every instance
    // built through create.
    public final BottomNavigationBinding binding;

    public MenuItemStateUpdater(BottomNavigationBinding bottomNavigationBinding, Continuation<? super MenuItemStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object args, Continuation<?> continuation) {
        MenuItemStateUpdater menuItemStateUpdater = new MenuItemStateUpdater(binding, (Continuation) continuation);
        menuItemStateUpdater.args = args;
        return (Continuation<Unit>) (Continuation) menuItemStateUpdater;
    }
    // Value of the current emission, set by create before invokeSuspend reads it as a Pair.
    public Object args;

    @Override
    public final Object invoke(Object pair, Object args) {
        // Builds a fresh instance for this value and runs its body at once; the second argument is
        // the continuation.
        return ((MenuItemStateUpdater) (Object) create((Pair) pair, (Continuation) args)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons updateRegistry = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        // The pair holds the bar theme and the badge state of each tab
        Pair pair = (Pair) this.args;
        BottomTabBarTheme context = (BottomTabBarTheme) pair.getFirst();
        List<? extends ListState> boundComponents = (List) pair.getSecond();
        BottomNavigationView visibilityControlsFlow = this.binding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(visibilityControlsFlow, "getRoot(...)");
        // A null theme leaves both colors null, so badge colors are not touched further down.
        Integer num = context != null ? new Integer(context.badgeBackgroundColor) : null;
        Integer num2 = context != null ? new Integer(context.badgeTextColor) : null;
        // A null or empty list changes nothing, so badges keep whatever state an earlier emission
        // left them in.
        if (boundComponents != null && (true ^ boundComponents.isEmpty())) {
            Menu menu = visibilityControlsFlow.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            // Menu position i is matched with list entry i; list entries beyond the menu size are
            // ignored.
            for (int i = 0; i < size; i++) {
                MenuItem visualAttrs = menu.getItem(i);
                Intrinsics.checkNotNullExpressionValue(visualAttrs, "getItem(index)");
                ListState info = (ListState) CollectionsKt.getOrNull(boundComponents, i);
                // A list shorter than the menu is padded with Empty, so the trailing items have
                // their badges hidden.
                if (info == null) {
                    info = ListState.Empty.instance;
                }
                boolean isEmpty = Intrinsics.areEqual(info, ListState.Empty.instance);
                if (isEmpty) {
                    int id = visualAttrs.getItemId();
                    // getBadge only looks a badge up, so an empty state never creates one; an item
                    // that never had a badge stays without one.
                    BadgeDrawable layoutUpdate = visibilityControlsFlow.getBadge(id);
                    if (layoutUpdate != null) {
                        Boolean showBadge = Boolean.FALSE;
                        layoutUpdate.setVisible(showBadge);
                    }
                } else if (info instanceof ListState.Sized) {
                    int id2 = visualAttrs.getItemId();
                    if (id2 == -1) {
                        throw new IllegalArgumentException(id2 + " is not a valid view id");
                    }
                    // A badge is created once per item id and reused on later emissions.
                    // The badge is attached only to the item view whose id matches; if no
                    // view matches yet, the badge is still stored and counted.
                    BadgeDrawable badge = visibilityControlsFlow.getOrCreateBadge(id2);
                    if (id2 == -1) {
                        throw new IllegalArgumentException(id2 + " is not a valid view id");
                    }
                    // Negative counts are clamped: a count of -3 shows 0, while a count of 7 shows
                    // 7.
                    int max = Math.max(0, ((ListState.Sized) info).count);
                    boolean countChanged = badge.getNumber() != max;
                    // Setting and redrawing only on change avoids needless invalidation when the
                    // same count arrives again.
                    if (countChanged) {
                        badge.setNumber(max);
                        badge.invalidateSelf();
                    }
                    Boolean shown = Boolean.TRUE;
                    badge.setVisible(shown);
                    // Colors are reapplied on each emission, so a new theme recolors existing
                    // badges.
                    if (num != null) {
                        int intValue = num.intValue();
                        Integer num3 = intValue;
                        badge.setBackgroundColor(num3);
                    }
                    if (num2 != null) {
                        int intValue2 = num2.intValue();
                        Integer num4 = intValue2;
                        badge.setBadgeTextColor(num4);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
