/*
 * Keeps the paused state of ApiSequencer.doHelloRequest while it waits. The fields hold the
 * sequencer, the arguments, the request, a saved state value and the step label. invokeSuspend
 * feeds the resumed result back into doHelloRequest together with this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "welbemex.tordelor.api.updated.ApiSequencer",
        f = "ApiSequencer.kt",
        l = {529, 550, 558},
        m = "doHelloRequest"
)
public final class ApiSequencerDoHelloRequestContinuation extends ContinuationImpl {
    public ApiSequencer savedSequencer;
    public Object argument0;
    public Object argument1;
    public HelloRequest request;
    public ca.s_2 savedState;
    public Object result;
    public int label;
    public final ApiSequencer sequencer;

    public ApiSequencerDoHelloRequestContinuation(ApiSequencer apiSequencer, Continuation<? super ApiSequencerDoHelloRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its low bits, which marks this object as being
        // resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return ApiSequencer.doHelloRequest(this.sequencer, null, null, this);
    }
}
