/*
 * Stateless one-argument function mapping a PipelineState to its pipelines list; INSTANCE is one
 * shared instance of it.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class PipelineStateSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PipelineStateSelector INSTANCE = new PipelineStateSelector(1);

    public PipelineStateSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        PipelineState pipelineState = (PipelineState) value;
        // A null argument fails this check and throws.
        Intrinsics.checkNotNullParameter(pipelineState, "it");
        return pipelineState.pipelines;
    }
}
