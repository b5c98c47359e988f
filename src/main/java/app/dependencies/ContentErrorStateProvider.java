package app.dependencies;

import app.controllers.MenuController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the menu controller held lazily by the menu component.
 */
public final class ContentErrorStateProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public ContentErrorStateProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        this.dependencies = entryPointDependenciesImpl;
        super(0);
    }

    @Override
    public final Object invoke() {
        return (MenuController) this.dependencies.menuComponent().menuController.getValue();
    }
}
