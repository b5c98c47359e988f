/*
 * Holds the state of ContentRequestPipelineCreator.onPopContent while it is suspended: its owner,
 * a saved request context and intake, the last resumed value and flags. invokeSuspend stores the
 * resumed value and re-enters onPopContent with null arguments, passing itself so the saved state
 * is used.
 */
package brileno;

import content.stack.RequestContext;
import continuations.ContinuationBase;
import continuations.DebugInfo;
import coroutines.Resumable;

// Suspended state of ContentRequestPipelineCreator.onPopContent
@DebugInfo(c = "welbemex.tordelor.content.pipeline.ContentRequestPipelineCreator", f = "ContentRequestPipelineCreator.kt", l = {93}, m = "onPopContent")
public final class OnPopContentContinuation extends ContinuationBase {
    public final ContentRequestPipelineCreator owner;
    public RequestContext requestContext;
    public ContentRequestIntake pipeline;
    public Object result;
    public int coroutineFlags;

    public OnPopContentContinuation(final ContentRequestPipelineCreator owner, Resumable<? super OnPopContentContinuation> completion) {
        super((Resumable) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this entry as a resumption rather than a fresh call.
        this.coroutineFlags |= Integer.MIN_VALUE;
        return ContentRequestPipelineCreator.onPopContent(owner, null, null, null, this);
    }
}
