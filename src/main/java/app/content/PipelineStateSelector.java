package app.content;

import s9.k_2;

public final class PipelineStateSelector extends s9.l_2 implements r9.l_2 {
    public static final PipelineStateSelector INSTANCE = new PipelineStateSelector(1);

    public PipelineStateSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        PipelineState pipelineState = (PipelineState) value;
        // The state must be non-null; the pipelines list is returned as is, not copied.
        k_2.e(pipelineState, "it");
        return pipelineState.pipelines;
    }
}
