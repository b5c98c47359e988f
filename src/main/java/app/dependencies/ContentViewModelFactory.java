package app.dependencies;

import app.content.ContentRequestConfig;
import content.stack.ContentStack;
import app.urlscheme.WebContentHttpUrlSchemeContentRequestHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new request handler from the captured content stack and config on every invocation;
 * nothing is cached between calls.
 */
public final class ContentViewModelFactory extends Lambda implements Function0 {
    public final ContentStack dependencies;
    public final ContentRequestConfig configProvider;

    public ContentViewModelFactory(ContentStack contentStack, ContentRequestConfig contentRequestConfig) {
        super(0);
        this.dependencies = contentStack;
        this.configProvider = contentRequestConfig;
    }

    @Override
    public final Object invoke() {
        return new WebContentHttpUrlSchemeContentRequestHandler(this.dependencies, this.configProvider);
    }
}
