/*
 * Continuation state for ContentRequestRunner.handleResponse. It keeps the runner, the resume
 * result, the label and a saved request reference across that method's suspension.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = 200, m = "handleResponse")
public final class ResponseContinuation extends ContinuationImpl {
    public ResponseContinuation(ContentRequestRunner runner, Continuation<? super ResponseContinuation> completion) {
        super((Continuation) completion);

        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label's sign bit is set before handleResponse is re-entered with null arguments, so
        // on this path the method can only take its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.runner.handleResponse(null, null, null, null, this);
    }

    public final ContentRequestRunner runner;
    public Object result;
    public int label;

    /**
     * Starts null, and nothing in this class sets it.
     */
    public Function0 requestReference;
}
