/*
 * Observer body that forwards each value into a MediatorLiveData while a Boolean LiveData
 * currently holds true, and writes null otherwise.
 */
package welbemex.tordelor.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterByConditionLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveData<Boolean> $condition;
    public final MediatorLiveData<Object> $result;

    public FilterByConditionLambda(LiveData condition, MediatorLiveData result) {
        super(1);
        this.$result = result;
        this.$condition = condition;
    }

    @Override
    public Unit invoke(Object obj) {
        invoke2(obj);
        return Unit.INSTANCE;
    }

    // Passes the value on only while the condition holds true.
    public final void invoke2(Object value) {
        Object result;
        // Comparing against true treats a condition that is false and one that has no value yet
        // (null) the same way, so the result is cleared to null; e.g. condition false and value 5
        // gives null.
        if (Intrinsics.areEqual(this.$condition.getValue(), true)) {
            result = value;
        } else {
            result = null;
        }
        this.$result.setValue(result);
    }
}
