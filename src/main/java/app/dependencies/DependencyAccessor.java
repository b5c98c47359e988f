/*
 * Property reference whose get() calls getCurrentState() on its EntryPointDependenciesImpl
 * receiver each time, so it reflects the current state and not a snapshot.
 */
package app.dependencies;

import kotlin.jvm.internal.PropertyReference0Impl;
import dependencies.EntryPointDependenciesImpl;

public final class DependencyAccessor extends PropertyReference0Impl {
    public DependencyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        return ((EntryPointDependenciesImpl) this.receiver).getCurrentState();
    }
}
