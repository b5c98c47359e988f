/*
 * Combines a value LiveData with a Boolean gate into one MediatorLiveData that carries the value
 * only while the gate is true, and null otherwise.
 */
package welbemex.tordelor.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class LiveDataExtensionsKt {
    public static final MediatorLiveData combine(final LiveData liveData, final LiveData liveData2) {
        final MediatorLiveData result = new MediatorLiveData<>();
        FilterByConditionLambda lambda = new FilterByConditionLambda(liveData2, result);
        // Both sources are registered, so a change on either side recomputes the result.
        result.addSource(liveData, new FunctionObserver(lambda));
        GateBooleanLambda lambda2 = new GateBooleanLambda(liveData, result);
        result.addSource(liveData2, new FunctionObserver(lambda2));
        return result;
    }
}
