/*
 * Wraps a Kotlin Function1 as a LiveData Observer that calls the function with every changed
 * value.
 */
package welbemex.tordelor.extensions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object $receiver) {
        // Equality and hashCode both go by the wrapped function, so two wrappers around the same
        // function are equal, as is any other Observer that is also a FunctionAdapter with that
        // same delegate.
        if (!(($receiver instanceof Observer) && ($receiver instanceof FunctionAdapter))) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((FunctionAdapter) $receiver).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
