/*
 * Continuation state for ContentRequestRunner.handleWebRequest. It keeps the runner plus the
 * request, callbacks and view models that method needs again after resuming.
 */
package app.content;

import app.viewmodel.NavigationParentViewModel;
import brileno.BrileNoBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import content.stack.RequestCacheEntry;

@DebugMetadata(c = "welbemex.tordelor.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {113, 114}, m = "handleWebRequest")
public final class WebRequestContinuation extends ContinuationImpl {
    public WebRequestContinuation(ContentRequestRunner outer, Continuation<? super WebRequestContinuation> completion) {
        super((Continuation) completion);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label's sign bit is set and handleWebRequest is re-entered with six null arguments,
        // so after resuming the method can only get its values from this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleWebRequest(null, null, null, null, null, null, this);
    }

    public final ContentRequestRunner outer;
    public Object result;
    public int label;

    // These saved values start null, and nothing in this class sets them.
    public RequestCacheEntry webView;
    public Function0 supplier;
    public Function2 handler;
    public BrileNoBase requestInfo;
    public ContentRequestRunner runner;
    public ContentRequest contentRequest;
    public NavigationParentViewModel parentViewModel;
    public Function1 callback;

}
