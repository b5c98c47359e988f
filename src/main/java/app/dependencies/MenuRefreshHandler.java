/*
 * Submits a ContentRequestHolder to the MultiContentRequestManager returned by the dependencies'
 * brileNo().
 */
package app.dependencies;

import app.content.ContentRequestHolder;
import app.content.MultiContentRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class MenuRefreshHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public MenuRefreshHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object it) {
        ContentRequestHolder request = (ContentRequestHolder) it;
        Intrinsics.checkNotNullParameter(request, "it");
        // Unlike MenuItemRefresher, which stays bound to one manager, this calls brileNo() again
        // for every request.
        MultiContentRequestManager.submit(this.dependencies.brileNo(), request);
        return Unit.INSTANCE;
    }
}
