package app.dependencies;

/**
 * Property reference that reads the current state from the bound dependencies.
 */
public final class DependencyAccessor extends s9.q_2 {
    public DependencyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object m() {
        return ((EntryPointDependenciesImpl) this.e).getCurrentState();
    }
}
