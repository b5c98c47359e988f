/*
 * Passes a SiteConfigApiResponse from the menu, together with the captured dependencies, to
 * EntryPointDependenciesImpl.handleMenuSelection, and returns Unit.
 */
package app.dependencies;

import app.content.ContentRequest;
import app.api.SiteConfigApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class MenuSelectionHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public MenuSelectionHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object it) {
        SiteConfigApiResponse response = (SiteConfigApiResponse) it;
        // The response is null-checked first, so handleMenuSelection never receives null from
        // here.
        Intrinsics.checkNotNullParameter(response, "it");
        ContentRequest.Origin origin = ContentRequest.Origin.MENU;
        EntryPointDependenciesImpl.handleMenuSelection(this.dependencies, response);
        return Unit.INSTANCE;
    }
}
