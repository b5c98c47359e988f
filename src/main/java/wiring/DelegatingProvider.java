/*
 * Zero-argument function that returns EntryPointDependenciesImpl.create() anew on each invoke.
 */
package wiring;

import kotlin.jvm.functions.Function0;
import dependencies.EntryPointDependenciesImpl;

public final class DelegatingProvider implements Function0 {
    @Override // functions.Supplier
    public final Object invoke() {
        return EntryPointDependenciesImpl.create();
    }
}
