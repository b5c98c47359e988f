package brileno;

import checks.ViewChecks;
import app.content.ContentRequestHandler;
import content.stack.ContentStack;
import urls.UrlHandler;

/**
 * Pipeline that adds a separate handler for navigation.
 */
public final class NavigationBrileNo extends BrileNoBase {
    public final UrlHandler navigationHandler;

    public NavigationBrileNo(UrlHandler navigationHandler, ContentRequestIntake intake, ContentStack webBridge, ContentRequestHandler javaScriptPostInterceptHelper, UrlHandler urlHandler) {
        super(intake, webBridge, javaScriptPostInterceptHelper, urlHandler);
        // Repeats the superclass null check, which has already run by this point.
        ViewChecks.checkParameter(javaScriptPostInterceptHelper, "javaScriptPostInterceptHelper");
        this.navigationHandler = navigationHandler;
    }
}
