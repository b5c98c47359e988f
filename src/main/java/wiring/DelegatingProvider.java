package wiring;

import functions.Supplier;

/**
 * Each call delegates to EntryPointDependenciesImpl.create.
 */
public final class DelegatingProvider implements Supplier {
    @Override // functions.Supplier
    public final Object invoke() {
        return EntryPointDependenciesImpl.create();
    }
}
