/*
 * Reads the current SiteStatus from the navigation state view model's site state on each call, so
 * callers see the latest value and not one captured at construction.
 */
package app.dependencies;

import app.navigation.SiteStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class WebContentStateProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public WebContentStateProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        return (SiteStatus) this.dependencies.navigationStateViewModel().siteState.current.getValue();
    }
}
