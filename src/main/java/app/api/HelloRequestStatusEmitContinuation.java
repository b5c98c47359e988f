/*
 * Keeps the suspended state of HelloBodyCollector.parseHelloBody so that call can resume. The
 * collector, sequencer, pending result and label fields hold its progress between suspensions.
 */
package app.api;

import async.Resumable;
import coroutines.ContinuationStep;
import coroutines.DebugInfo;
import streams.ValueCollector;

@DebugInfo(c = "welbemex.tordelor.api.updated.ApiSequencer$_helloRequestStatus$1$3$2", f = "ApiSequencer.kt", l = {201, 201}, m = "emit")
public final class HelloRequestStatusEmitContinuation extends ContinuationStep {
    public ValueCollector collector;
    public ApiSequencer sequencer;
    public Object result;
    public int label;
    public final HelloBodyCollector<Object> emitter;

    public HelloRequestStatusEmitContinuation(HelloBodyCollector<Object> helloBodyCollector, Resumable<? super HelloRequestStatusEmitContinuation> completion) {
        super((Resumable) completion);
        this.emitter = helloBodyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value, sets the top bit of label, and calls parseHelloBody again
        // with this object, returning whatever it returns.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.parseHelloBody(this);
    }
}
