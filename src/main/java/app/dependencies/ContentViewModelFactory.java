/*
 * Builds a WebContentHttpUrlSchemeContentRequestHandler from the ContentStack and
 * ContentRequestHandler captured when the factory was constructed.
 */
package app.dependencies;

import app.content.ContentRequestHandler;
import content.stack.ContentStack;
import app.urlscheme.WebContentHttpUrlSchemeContentRequestHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentViewModelFactory extends Lambda<WebContentHttpUrlSchemeContentRequestHandler> implements Function0<WebContentHttpUrlSchemeContentRequestHandler> {
    public final ContentStack dependencies;
    public final ContentRequestHandler configProvider;

    public ContentViewModelFactory(ContentStack contentStack, ContentRequestHandler contentRequestConfig) {
        super(0);
        this.dependencies = contentStack;
        this.configProvider = contentRequestConfig;
    }

    /**
     * Every invoke creates a new handler, and all handlers made by one factory share the same two
     * captured objects.
     */
    @Override
    public final WebContentHttpUrlSchemeContentRequestHandler invoke() {
        return new WebContentHttpUrlSchemeContentRequestHandler(this.dependencies, this.configProvider);
    }
}
