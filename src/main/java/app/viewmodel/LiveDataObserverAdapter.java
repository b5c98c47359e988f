/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each new value to it
 * and discarding what it returns.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    /**
     * Two adapters are equal when both are Observers exposing the same delegate function, so a new
     * adapter around an already registered function matches the registered one.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isObserver = obj instanceof Observer;
        boolean equals = false;
        if (isObserver && obj instanceof FunctionAdapter) {
            Function<?> other = ((FunctionAdapter) obj).getFunctionDelegate();
            equals = Intrinsics.areEqual(function, other);
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate alone, in line with equals.
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
