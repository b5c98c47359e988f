/*
 * A process-wide holder for the single EntryPointDependenciesImpl, which is built on demand from
 * the application.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.application.TordelorApplication;
import dependencies.EntryPointDependenciesImpl;

public final class DependenciesHolder {
    public static EntryPointDependenciesImpl instance;
    public static final DependenciesHolder INSTANCE = new DependenciesHolder();

    /**
     * Synchronized so that concurrent first calls create only one instance. After that instance
     * exists, the application passed in is checked for null but otherwise ignored.
     */
    public static synchronized EntryPointDependencies getDependencies(TordelorApplication tordelorApplication) {
        Intrinsics.checkNotNullParameter(tordelorApplication, "application");
        EntryPointDependenciesImpl entryPointDependenciesImpl;
        entryPointDependenciesImpl = instance;
        if (entryPointDependenciesImpl == null) {
            entryPointDependenciesImpl = new EntryPointDependenciesImpl(tordelorApplication);
            instance = entryPointDependenciesImpl;
        }
        return entryPointDependenciesImpl;
    }
}
