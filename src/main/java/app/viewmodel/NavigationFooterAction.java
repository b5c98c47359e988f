/*
 * Forwards each ContentRequest it is called with to brileNo.intake.handleContentRequest and
 * returns that call's result.
 */
package app.viewmodel;

import app.content.ContentRequest;
import brileno.BrileNoBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationFooterAction extends Lambda implements Function1 {
    public final NavigationMenuViewModel navigationMenuViewModel;
    public final BrileNoBase brileNo;

    public NavigationFooterAction(NavigationMenuViewModel navigationMenuViewModel, BrileNoBase brileNoBase) {
        super(1);
        this.navigationMenuViewModel = navigationMenuViewModel;
        this.brileNo = brileNoBase;
    }

    @Override
    public final Object invoke(Object request) {
        // An argument that is not a ContentRequest fails at this cast, and a null one fails at the
        // check below, before the intake is reached.
        ContentRequest contentRequest = (ContentRequest) request;
        Intrinsics.checkNotNullParameter(contentRequest, "it");
        return brileNo.intake.handleContentRequest(contentRequest);
    }
}
