/*
 * Extends BrileNoBase with one more RenviTro, navigationHandler, kept alongside the inherited
 * urlHandler. The other four arguments pass straight to the base constructor, and
 * navigationHandler itself is not null-checked, so it may be null.
 */
package brileno;

import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequestHandler;
import content.stack.ContentStack;
import renvitro.RenviTro;

public final class NavigationBrileNo extends BrileNoBase {
    public final RenviTro navigationHandler;

    public NavigationBrileNo(RenviTro navigationHandler, ContentRequestIntake intake, ContentStack webBridge, ContentRequestHandler javaScriptPostInterceptHelper, RenviTro urlHandler) {
        super(intake, webBridge, javaScriptPostInterceptHelper, urlHandler);
        Intrinsics.checkNotNullParameter(javaScriptPostInterceptHelper, "javaScriptPostInterceptHelper");
        this.navigationHandler = navigationHandler;
    }
}
