/*
 * Continuation state for BrileNoManager.handleContentRequest. It holds the manager, the resume
 * result, the label, and the values that method keeps across its suspension points.
 */
package app.content;

import app.viewmodel.NavigationParentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2", f = "Multi2.kt", l = {203, 207}, m = "handleContentRequest")
public final class ContentRequestContinuation extends ContinuationImpl {
    public ContentRequestContinuation(BrileNoManager viewModel, Continuation<? super ContentRequestContinuation> completion) {
        super((Continuation) completion);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved and the label's sign bit is set, then handleContentRequest is
        // re-entered with null arguments. On this path the method can only get its state from this
        // object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BrileNoManager.handleContentRequest(viewModel, null, null, this);
    }

    public final BrileNoManager viewModel;
    public Object result;
    public int label;

    // These saved values start null, and nothing in this class sets them.
    public BrileNoManager manager;
    public BrileNoManager.Paused webContent;
    public Object request;
    public NavigationParentViewModel viewModel1;

}
