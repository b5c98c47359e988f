/*
 * A no-argument action that asks the device metadata repository to refresh. It looks the
 * repository up through the dependencies on each call and returns Unit.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class MenuRefreshAction extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public MenuRefreshAction(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        this.dependencies.deviceMetadataRepository().refresh();
        return Unit.INSTANCE;
    }
}
