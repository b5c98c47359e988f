package app.content;

import g9.m_2;
import functions.a_2;
import s9.l_2;
import content.stack.ContentStack;

public final class ToolbarStateAction extends l_2 implements a_2 {
    public final ContentStack contentStack;

    public ToolbarStateAction(ContentStack contentStack) {
        super(0);
        this.contentStack = contentStack;
    }

    @Override
    public final Object b() {
        // The result of isOpen is discarded; only the call itself happens here.
        contentStack.isOpen();
        return m_2.a;
    }
}
