/*
 * A function reference bound to an EntryPointDependenciesImpl that returns the current wall-clock
 * time in milliseconds.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import dependencies.EntryPointDependenciesImpl;

public final class CurrentTimeProvider extends FunctionReferenceImpl implements Function0 {
    public CurrentTimeProvider(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        ((EntryPointDependenciesImpl) this.receiver).getClass();
        // The receiver is only checked for null. The result is a boxed Long from
        // System.currentTimeMillis.
        return Long.valueOf(System.currentTimeMillis());
    }
}
