package app.api;

import functions.Supplier;
import runtime.FunctionBase;
import scheduling.Dispatch;
import scheduling.Scopes;

public final class SequencerStateFactory extends FunctionBase implements Supplier {
    public final ApiSequencer sequencer;

    @Override
    public final Object get() {
        return new ApiRequests(this.sequencer.apiRequestRunner, Scopes.withDispatcher(this.sequencer.coroutineScope, Dispatch.WORKER));
    }

    public SequencerStateFactory(ApiSequencer apiSequencer) {
        super(0);
        this.sequencer = apiSequencer;
    }
}
