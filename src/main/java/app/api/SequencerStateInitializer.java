/*
 * Zero-argument factory that produces a SequencerState from the sequencer's requestSource.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SequencerStateInitializer extends Lambda implements Function0 {
    public final ApiSequencer sequencer;

    public SequencerStateInitializer(ApiSequencer apiSequencer) {
        super(0);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke() {
        // Calls requestSource anew on each invoke, and the cast throws ClassCastException if
        // requestSource returns another type.
        return (SequencerState) sequencer.requestSource.invoke();
    }
}
