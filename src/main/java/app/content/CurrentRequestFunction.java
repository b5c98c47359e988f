/*
 * A predicate bound to a BrileNoManager that reports whether a given BrileNoBase is the manager's
 * current pipeline, using equality that accepts nulls.
 */
package app.content;

import brileno.BrileNoBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import pipeline.PipelineStates;

public final class CurrentRequestFunction extends FunctionReference implements Function1 {
    public CurrentRequestFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object request) {
        // Returns a boxed Boolean; a null argument matches only when there is no current pipeline.
        return Intrinsics.areEqual(PipelineStates.currentPipeline((PipelineState) ((BrileNoManager) this.getBoundReceiver()).pipelineStateFlow.state.getValue()), (BrileNoBase) request);
    }
}
