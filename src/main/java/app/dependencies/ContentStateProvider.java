/*
 * A Function0 that returns the NavigationStateViewModel from navigationState() on each call. It
 * holds the dependencies, not the view model itself, so the lookup happens at call time.
 */
package app.dependencies;

import app.viewmodel.NavigationStateViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ContentStateProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public ContentStateProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        return (NavigationStateViewModel) this.dependencies.navigationState();
    }
}
