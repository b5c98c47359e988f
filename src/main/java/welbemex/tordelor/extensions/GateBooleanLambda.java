/*
 * Observer body for the Boolean side of a combined LiveData: each change of the gate writes either
 * the source's current value or null into the MediatorLiveData.
 */
package welbemex.tordelor.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GateBooleanLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MediatorLiveData<Object> $result;
    public final LiveData<Object> $source;

    public GateBooleanLambda(LiveData source, MediatorLiveData result) {
        super(1);
        this.$result = result;
        this.$source = source;
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke2(bool);
        return Unit.INSTANCE;
    }

    // Emits the source's current value when the gate turns true, otherwise null.
    public final void invoke2(Boolean value) {
        Object result;
        // A false gate and a null gate both clear the result. When the gate turns true, the
        // source's latest value is set even if the source has not emitted since; e.g. a source
        // holding "a" gives "a".
        if (Intrinsics.areEqual(value, true)) {
            result = this.$source.getValue();
        } else {
            result = null;
        }
        this.$result.setValue(result);
    }
}
