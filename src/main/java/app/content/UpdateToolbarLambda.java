/*
 * Coroutine step that matches a ToolbarViewModel to a ContentStack's depth. When the stack is
 * deeper than one, the navigation action becomes a BrowserBackAction wrapping a
 * ToolbarStateAction; otherwise it is NoneAction.NONE. menuItemDark is set true exactly when the
 * depth is one.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import content.stack.ContentStack;
import toolbar.BrowserBackAction;
import toolbar.NoneAction;
import toolbar.ToolbarViewModel;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$updateToolbar$2", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolbarLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Receives the writes; toolbarModel is the ContentStack whose depth is read.
    public final ToolbarViewModel toolbarState;
    public final ContentStack toolbarModel;

    public UpdateToolbarLambda(ToolbarViewModel toolbarViewModel, ContentStack contentStack, Continuation<? super UpdateToolbarLambda> continuation) {
        super(2, (Continuation) continuation);
        this.toolbarState = toolbarViewModel;
        this.toolbarModel = contentStack;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateToolbarLambda(this.toolbarState, this.toolbarModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not otherwise used; each call runs a fresh instance at
        // once.
        return ((UpdateToolbarLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ToolbarViewModel toolbarViewModel = this.toolbarState;
        // Example: depth 3 gives a back action; depth 1 or 0 gives NONE.
        toolbarViewModel.navigationAction.setValue(((Number) this.toolbarModel.getDepthFlow().getValue()).intValue() > 1 ? new BrowserBackAction(new ToolbarStateAction(this.toolbarModel)) : NoneAction.NONE);
        // Example: depth 1 gives true; depth 0 or 2 gives false.
        toolbarViewModel.menuItemDark.setValue(((Number) this.toolbarModel.getDepthFlow().getValue()).intValue() == 1);
        return Unit.INSTANCE;
    }
}
