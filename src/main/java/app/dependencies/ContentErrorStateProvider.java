/*
 * Supplies the MenuController held lazily by the dependencies' menu component, resolving that
 * value each time it is invoked.
 */
package app.dependencies;

import app.controllers.MenuController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ContentErrorStateProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public ContentErrorStateProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        // The menu component is looked up only when this provider is invoked, not when it is
        // built.
        return (MenuController) this.dependencies.menuComponent().menuController.getValue();
    }
}
