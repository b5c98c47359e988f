/*
 * A bound function reference that sets the current toolbar's title to the given string. When the
 * pipeline has web content, it then runs UpdateToolbarLambda on the main dispatcher. A missing
 * toolbar, pipeline or web bridge ends the call early with Unit.
 */
package app.content;

import brileno.BrileNoBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import pipeline.PipelineStates;
import toolbar.ToolbarViewModel;
import content.stack.ContentStack;

public final class ContentRequestSuspend extends FunctionReference implements Function2 {
    public ContentRequestSuspend(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object link, Object continuation) {
        String receiver = (String) link;
        Continuation completion = (Continuation) continuation;
        // The bound receiver is the BrileNoManager whose toolbar and pipeline state are read.
        BrileNoManager manager = (BrileNoManager) this.getBoundReceiver();
        ToolbarViewModel toolbar = manager.callback.currentToolbar();
        if (toolbar == null) {
            return Unit.INSTANCE;
        } else {
            // The title is set before the pipeline checks, so it changes even when no web content
            // follows.
            toolbar.title.setValue(receiver);
            BrileNoBase pipeline = PipelineStates.currentPipeline((PipelineState) manager.pipelineStateFlow.state.getValue());
            if (pipeline == null) {
                return Unit.INSTANCE;
            } else {
                ContentStack webContent = pipeline.webBridge;
                if (webContent == null) {
                    return Unit.INSTANCE;
                } else {
                    // withContext switches to the main dispatcher and suspends the caller until
                    // the lambda finishes.
                    Object outcome = BuildersKt.withContext(Dispatchers.getMain(), new UpdateToolbarLambda(toolbar, webContent, (Continuation) null),
                            completion);
                    // If withContext suspended, the suspended marker is passed up so the caller
                    // suspends too; otherwise its result is replaced by Unit.
                    return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
                }
            }
        }
    }
}
