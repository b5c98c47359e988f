/*
 * No-argument callback that, when invoked, calls isOpen on its ContentStack and returns Unit; the
 * call's result is discarded.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import content.stack.ContentStack;

public final class ToolbarStateAction extends Lambda implements Function0 {
    public final ContentStack contentStack;

    public ToolbarStateAction(ContentStack contentStack) {
        super(0);
        this.contentStack = contentStack;
    }

    @Override
    public final Object invoke() {
        contentStack.isOpen();
        return Unit.INSTANCE;
    }
}
