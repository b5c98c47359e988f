package app.dependencies;

import kotlin.jvm.internal.PropertyReference0Impl;
import dependencies.EntryPointDependenciesImpl;

/**
 * Property reference that reads the login referrer (the current page) from the receiver dependencies.
 */
public final class DependenciesBridge extends PropertyReference0Impl implements functions.Supplier {
    public DependenciesBridge(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return ((EntryPointDependenciesImpl) this.receiver).currentRenviTro();
    }
}
