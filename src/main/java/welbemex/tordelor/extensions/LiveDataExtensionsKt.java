package welbemex.tordelor.extensions;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.o0_2;

public final class LiveDataExtensionsKt {
    /**
     * The result follows liveData's value while liveData2 holds true, and is null otherwise. A
     * change in either source recomputes it.
     */
    public static final m0_2 combine(final o0_2 liveData, final o0_2 liveData2) {
        final m0_2 result = new m0_2<>();
        FilterByConditionLambda lambda = new FilterByConditionLambda(liveData2, result);
        result.l(liveData, new FunctionObserver(lambda));
        GateBooleanLambda lambda2 = new GateBooleanLambda(liveData, result);
        result.l(liveData2, new FunctionObserver(lambda2));
        return result;
    }
}
