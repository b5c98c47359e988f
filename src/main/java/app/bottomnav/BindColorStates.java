/*
 * Restyles the bottom navigation bar each time it receives a BottomTabBarTheme. invoke makes a
 * fresh instance through create, which stores the theme in colorState, and then runs
 * invokeSuspend. invokeSuspend sets the bar's background and builds one ColorStateList. That list
 * is used for both item text and icon tint. A null theme clears the background and leaves the
 * state list with no entries.
 */
package app.bottomnav;

import android.content.res.ColorStateList;

import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.theme.BottomTabBarTheme;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.BottomNavigationBinding;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$4", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindColorStates extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the theme passed to create; it may be null and is read once in invokeSuspend.
    public Object colorState;
    public final BottomNavigationBinder binder;
    public final BottomNavigationBinding binding;

    public BindColorStates(BottomNavigationBinder bottomNavigationBinder, BottomNavigationBinding bottomNavigationBinding, Continuation<? super BindColorStates> continuation2) {
        super(2, (Continuation) continuation2);
        binder = bottomNavigationBinder;
        binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each emitted theme gets its own instance, so this instance's colorState is never
        // overwritten.
        BindColorStates bindColorStates = new BindColorStates(binder, binding, (Continuation) continuation2);
        bindColorStates.colorState = obj;
        return (Continuation<Unit>) (Continuation) bindColorStates;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object $completion) {
        // Casts p1 to BottomTabBarTheme, so a value of any other type fails here with
        // ClassCastException.
        return ((BindColorStates) (Object) create((BottomTabBarTheme) p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if $result carries a failure; the body has no suspension point, so it runs
        // straight through and never returns the suspended marker.
        ResultKt.throwOnFailure($result);
        BottomTabBarTheme colorState = (BottomTabBarTheme) this.colorState;
        binder.getClass();
        // A theme without backgroundColor is treated like no theme at all: the background is
        // removed rather than given a color.
        Integer num = colorState != null ? colorState.backgroundColor : null;
        if (num != null) {
            binding.bottomNavigation.setBackgroundColor(num.intValue());
        } else {
            binding.bottomNavigation.setBackground(null);
        }
        NavigationBarView itemTextColors = binding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(itemTextColors, "getRoot(...)");
        // Order matters because ColorStateList takes the first state set that matches: a checked
        // item matches {state_checked} and gets selectedItemColor, while an idle item falls
        // through to the empty catch-all and gets unselectedItemColor.
        Pair[] colorArr = new Pair[3];
        colorArr[0] = colorState != null ? new Pair(new int[]{android.R.attr.state_checked}, new Integer(colorState.selectedItemColor)) : null;
        colorArr[1] = colorState != null ? new Pair(new int[]{android.R.attr.state_pressed}, new Integer(colorState.selectedItemColor)) : null;
        colorArr[2] = colorState != null ? new Pair(new int[0], new Integer(colorState.unselectedItemColor)) : null;
        // With a null theme all three slots are null, which leaves zero pairs and so empty state
        // and color arrays.
        List<Pair> list = ArraysKt.filterNotNull(colorArr);
        Pair[] pairs = (Pair[]) list.toArray(new Pair[0]);
        Intrinsics.checkNotNullParameter(pairs, "statesToColors");
        // Splits the pairs into parallel lists, so entry i of stateSets always lines up with entry
        // i of colors.
        ArrayList stateList = new ArrayList(pairs.length);
        for (Pair pair : pairs) {
            stateList.add(pair.getFirst());
        }
        ArrayList colorList = new ArrayList(pairs.length);
        for (Pair pair : pairs) {
            colorList.add(pair.getSecond());
        }
        int[][] stateSets = (int[][]) stateList.toArray(new int[0][]);
        int[] colors = new int[colorList.size()];
        Iterator it = colorList.iterator();
        int index = 0;
        while (it.hasNext()) {
            // Unboxes each Integer into the primitive int array that ColorStateList requires.
            colors[index] = ((Number) it.next()).intValue();
            index++;
        }
        ColorStateList states = new ColorStateList(stateSets, colors);
        // One list drives both text and icon tint, so the two always show the same color in any
        // given state.
        itemTextColors.setItemTextColor(states);
        itemTextColors.setItemIconTintList(states);
        return Unit.INSTANCE;
    }
}
