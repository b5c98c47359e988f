/*
 * Presents a ContentRequestHolder through the dependencies' content presenter and returns Unit.
 */
package app.dependencies;

import app.content.ContentRequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ViewModelRefreshHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ViewModelRefreshHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object it) {
        ContentRequestHolder request = (ContentRequestHolder) it;
        Intrinsics.checkNotNullParameter(request, "it");
        // The presenter is fetched through contentPresenter() on every call, unlike
        // ForwardToHandlerFunction, which keeps the presenter it was bound to.
        this.dependencies.contentPresenter().present(request);
        return Unit.INSTANCE;
    }
}
