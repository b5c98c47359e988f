/*
 * Takes a new navigation parent string and schedules an UpdateNavigationParentAction for it on the
 * web bridge's ContentStack.
 */
package app.viewmodel;

import content.stack.ContentStack;
import content.stack.UpdateNavigationParentAction;
import brileno.BrileNoBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NavigationParentAction extends Lambda implements Function1 {
    public final BrileNoBase brileNo;

    public NavigationParentAction(BrileNoBase brileNoBase) {
        super(1);
        this.brileNo = brileNoBase;
    }

    @Override
    public final Object invoke(Object parent) {
        String str = (String) parent;
        Intrinsics.checkNotNullParameter(str, "newNavigationParent");
        ContentStack contentStack = brileNo.webBridge;
        UpdateNavigationParentAction action = new UpdateNavigationParentAction(contentStack, str, null);
        // Launched in the content stack's own scope with no extra context, so it runs on that
        // scope's dispatcher, and invoke returns Unit before the update has necessarily taken
        // place.
        BuildersKt.launch(contentStack.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
