package app.bottomnav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import welbemex.tordelor.databinding.BottomNavigationBinding;

import app.theme.BottomTabBarTheme;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body for one emission of the combined theme and tab-state flow; it syncs each bottom
 * menu item's badge with the list entry at the same index.
 */
@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$7", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuItemStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomNavigationBinding binding;

    public MenuItemStateUpdater(BottomNavigationBinding bottomNavigationBinding, Continuation<? super MenuItemStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object args, Continuation<?> continuation) {
        MenuItemStateUpdater menuItemStateUpdater = new MenuItemStateUpdater(binding, (Continuation) continuation);
        // The emitted pair is kept here so invokeSuspend can read it; each emission gets a fresh
        // instance through create.
        menuItemStateUpdater.args = args;
        return (Continuation<Unit>) (Continuation) menuItemStateUpdater;
    }
    public Object args;

    @Override
    public final Object invoke(Object pair, Object args) {
        return ((MenuItemStateUpdater) (Object) create((Pair) pair, (Continuation) args)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons updateRegistry = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // The pair holds the bar theme and the badge state of each tab
        Pair pair = (Pair) this.args;
        BottomTabBarTheme context = (BottomTabBarTheme) pair.getFirst();
        List<? extends ListState> boundComponents = (List) pair.getSecond();
        l6.f_2 visibilityControlsFlow = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(visibilityControlsFlow, "getRoot(...)");
        // Badge colors stay null without a theme, and then the colors already on each badge are
        // left as they are.
        Integer num = context != null ? new Integer(context.badgeBackgroundColor) : null;
        Integer num2 = context != null ? new Integer(context.badgeTextColor) : null;
        // A null or empty state list leaves every badge untouched, so badges shown earlier stay as
        // they were.
        if (boundComponents != null && (true ^ boundComponents.isEmpty())) {
            Menu menu = visibilityControlsFlow.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem visualAttrs = menu.getItem(i);
                Intrinsics.checkNotNullExpressionValue(visualAttrs, "getItem(index)");
                // Missing entries count as Empty, so a menu with more items than states hides the
                // badges of the extra items. For example, 4 items and 2 states hide the badges of
                // items 2 and 3.
                ListState info = (ListState) h9.n_2.F0(boundComponents, i);
                if (info == null) {
                    info = ListState.Empty.instance;
                }
                boolean isEmpty = Intrinsics.areEqual(info, ListState.Empty.instance);
                l6.d_2 itemView = visibilityControlsFlow.e;
                // Hiding only changes a badge that already exists; no badge is created just to be
                // hidden.
                if (isEmpty) {
                    int id = visualAttrs.getItemId();
                    SparseArray<s5.a_2> sparseArray = itemView.u;
                    s5.a_2 layoutUpdate = sparseArray.get(id);
                    if (layoutUpdate != null) {
                        Boolean showBadge = Boolean.FALSE;
                        s5.b_2 state = layoutUpdate.h;
                        // The visibility flag is written to both state copies so the badge keeps
                        // it when its state is restored later.
                        state.a.t = showBadge;
                        s5.b_2.a_2 orig = state.b;
                        orig.t = showBadge;
                        layoutUpdate.setVisible(showBadge, false);
                    }
                } else if (info instanceof ListState.Sized) {
                    int id2 = visualAttrs.getItemId();
                    itemView.getClass();
                    // A menu item with no id cannot be matched to a badge, so this fails fast
                    // instead of keying the array by -1.
                    if (id2 == -1) {
                        throw new IllegalArgumentException(id2 + " is not a valid view id");
                    }
                    SparseArray<s5.a_2> sparseArray2 = itemView.u;
                    s5.a_2 badge = sparseArray2.get(id2);
                    // A badge is created once per item id and reused on later emissions.
                    if (badge == null) {
                        Context context2 = itemView.getContext();
                        badge = new s5.a_2(context2, null);
                        sparseArray2.put(id2, badge);
                    }
                    if (id2 == -1) {
                        throw new IllegalArgumentException(id2 + " is not a valid view id");
                    }
                    l6.a_2[] menuItemViews = itemView.i;
                    l6.a_2 badgeHost = null;
                    if (menuItemViews != null) {
                        int length = menuItemViews.length;
                        int i2 = 0;
                        while (true) {
                            if (i2 >= length) {
                                break;
                            }
                            l6.a_2 candidate = menuItemViews[i2];
                            // The badge is attached only to the item view whose id matches; if no
                            // view matches yet, the badge is still stored and counted.
                            if (candidate.getId() == id2) {
                                badgeHost = candidate;
                                break;
                            }
                            i2++;
                        }
                    }
                    if (badgeHost != null) {
                        badgeHost.setBadge(badge);
                    }
                    // Negative counts are clamped to 0, so -3 shows the same badge as 0.
                    int max = Math.max(0, ((ListState.Sized) info).count);
                    s5.b_2 state2 = badge.h;
                    s5.b_2.a_2 orig2 = state2.b;
                    boolean countChanged = orig2.m != max;
                    j6.p_2 textDrawableHelper = badge.f;
                    // Text, bounds and redraw are updated only when the count changes, which
                    // avoids relayout on repeated emissions with equal counts.
                    if (countChanged) {
                        state2.a.m = max;
                        orig2.m = max;
                        textDrawableHelper.d = true;
                        badge.e();
                        badge.h();
                        badge.invalidateSelf();
                    }
                    Boolean shown = Boolean.TRUE;
                    state2.a.t = shown;
                    s5.b_2.a_2 orig3 = state2.b;
                    orig3.t = shown;
                    badge.setVisible(shown, false);
                    if (num != null) {
                        int intValue = num.intValue();
                        Integer num3 = intValue;
                        state2.a.e = num3;
                        s5.b_2.a_2 orig4 = state2.b;
                        orig4.e = num3;
                        ColorStateList valueOf = ColorStateList.valueOf(orig4.e);
                        r6.f_2 shapeDrawable = badge.e;
                        // The drawable is refilled only when the color list differs, so an
                        // unchanged theme causes no redraw.
                        if (shapeDrawable.d.c != valueOf) {
                            shapeDrawable.l(valueOf);
                            badge.invalidateSelf();
                        }
                    }
                    if (num2 != null) {
                        int intValue2 = num2.intValue();
                        // The text color is compared with the paint in use, so an equal color
                        // skips the update.
                        if (textDrawableHelper.a.getColor() != intValue2) {
                            Integer num4 = intValue2;
                            state2.a.f = num4;
                            s5.b_2.a_2 orig5 = state2.b;
                            orig5.f = num4;
                            badge.f();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
