/*
 * List-change callback that sends each ObservableList event to an optional Kotlin function and
 * skips any event whose function is null. Positions and counts are boxed to Integer, and the
 * sender list is never passed on.
 */
package welbemex.tordelor.extensions;

import androidx.databinding.ObservableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ObservableListExtensionsKt$addOnListChangedCallback$1 extends ObservableList.OnListChangedCallback<ObservableList<Object>> {
    final Function0<Unit> $onChanged;
    final Function2<Integer, Integer, Unit> $onItemRangeChanged;
    final Function2<Integer, Integer, Unit> $onItemRangeInserted;
    final Function3<Integer, Integer, Integer, Unit> $onItemRangeMoved;
    final Function2<Integer, Integer, Unit> $onItemRangeRemoved;

    /**
     * The arguments arrive in the order onChanged, removed, moved, inserted, changed, which
     * differs from the field order. Swapping two Function2 arguments at a call site would still
     * compile and would send events to the wrong handler.
     */
    public ObservableListExtensionsKt$addOnListChangedCallback$1(Function0<Unit> supplier, Function2<? super Integer, ? super Integer, Unit> function2, Function3<? super Integer, ? super Integer, ? super Integer, Unit> ternaryAction, Function2<? super Integer, ? super Integer, Unit> function22, Function2<? super Integer, ? super Integer, Unit> function23) {
        this.$onChanged = supplier;
        this.$onItemRangeRemoved = (Function2<Integer, Integer, Unit>) function2;
        this.$onItemRangeMoved = (Function3<Integer, Integer, Integer, Unit>) ternaryAction;
        this.$onItemRangeInserted = (Function2<Integer, Integer, Unit>) function22;
        this.$onItemRangeChanged = (Function2<Integer, Integer, Unit>) function23;
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onChanged(ObservableList<Object> sender) {
        // onChanged covers a change that the list does not describe by range; with a null handler
        // it does nothing.
        Function0<Unit> supplier = this.$onChanged;
        if (supplier != null) {
            supplier.invoke();
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeRemoved;
        if (function2 != null) {
            // Receives the first removed position and the number of items removed; e.g. removing
            // indices 2 to 4 gives (2, 3).
            function2.invoke(Integer.valueOf(positionStart), Integer.valueOf(itemCount));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {
        Function3<Integer, Integer, Integer, Unit> ternaryAction = this.$onItemRangeMoved;
        if (ternaryAction != null) {
            // The arguments are from, to and count, in that order; e.g. moving one item from 0 to
            // 4 gives (0, 4, 1).
            ternaryAction.invoke(Integer.valueOf(fromPosition), Integer.valueOf(toPosition), Integer.valueOf(itemCount));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeInserted;
        if (function2 != null) {
            // positionStart is the index of the first new item in the updated list; e.g. adding
            // two items to the end of a three-item list gives (3, 2).
            function2.invoke(Integer.valueOf(positionStart), Integer.valueOf(itemCount));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeChanged;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(positionStart), Integer.valueOf(itemCount));
        }
    }
}
