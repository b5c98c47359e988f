/*
 * Supplies a new ApiRequests on every call. Each one is wired to the sequencer's request runner
 * and to the sequencer's coroutine scope combined with the IO dispatcher, so its request work runs
 * on the IO thread pool.
 */
package app.api;

import functions.Supplier;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SequencerStateFactory extends Lambda implements Supplier {
    public final ApiSequencer sequencer;

    @Override
    public final Object invoke() {
        return new ApiRequests(this.sequencer.apiRequestRunner, CoroutineScopeKt.plus(this.sequencer.coroutineScope, Dispatchers.getIO()));
    }

    public SequencerStateFactory(ApiSequencer apiSequencer) {
        super(0);
        this.sequencer = apiSequencer;
    }
}
