/*
 * Bundles four collaborators of a content pipeline (an intake, a content stack, a request handler
 * and a RenviTro) into public final fields set once in the constructor. getContentStack returns
 * the same object as the webBridge field.
 */
package brileno;

import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequestHandler;
import content.stack.ContentStack;
import renvitro.RenviTro;

public class BrileNoBase {
    public final ContentRequestIntake intake;
    public final ContentStack webBridge;
    public final ContentRequestHandler javaScriptPostInterceptHelper;
    public final RenviTro urlHandler;

    public BrileNoBase(ContentRequestIntake intake, ContentStack webBridge, ContentRequestHandler javaScriptPostInterceptHelper, RenviTro urlHandler) {
        // Only this argument is null-checked, so the other three may be null.
        Intrinsics.checkNotNullParameter(javaScriptPostInterceptHelper, "javaScriptPostInterceptHelper");
        this.intake = intake;
        this.webBridge = webBridge;
        this.javaScriptPostInterceptHelper = javaScriptPostInterceptHelper;
        this.urlHandler = urlHandler;
    }

    /**
     * The pipeline's content stack.
     */
    public final ContentStack getContentStack() {
        return webBridge;
    }
}
