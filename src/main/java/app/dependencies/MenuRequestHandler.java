/*
 * Handles a link chosen from a menu by passing it, with the held dependencies, to
 * EntryPointDependenciesImpl.openLink. A null link is rejected with an exception before anything
 * is opened.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationEntry;
import url.Link;
import dependencies.EntryPointDependenciesImpl;

public final class MenuRequestHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public MenuRequestHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Callers must pass a Link; any other type fails the cast.
        Link it = (Link) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        NavigationEntry.Source source = NavigationEntry.Source.MENU;
        EntryPointDependenciesImpl.openLink(this.dependencies, it);
        return Unit.INSTANCE;
    }
}
