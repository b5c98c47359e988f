/*
 * Builds event flows as a MutableSharedFlow wrapped in SharedEventFlow, with a bit mask choosing
 * which counts fall back to zero. For example, create(5, 8, 3) clears both and gives replay 0 with
 * no extra buffer, while create(1, 4, 0) keeps replay 1 and buffer 4.
 */
package app.flow;

import flow.SharedEventFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Makes the shared flows that carry events. The last argument marks which of replay (1) and
 * extraBufferCapacity (2) take their default of 0; a full buffer suspends the emitter.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static <T> SharedEventFlow<T> create(int replay, int extraBufferCapacity, int defaults) {
        if ((defaults & 1) != 0) {
            replay = 0;
        }
        if ((defaults & 2) != 0) {
            extraBufferCapacity = 0;
        }
        return new SharedEventFlow<>(SharedFlowKt.<T>MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND));
    }

    /**
     * Same result as create, under a second name.
     */
    public static <T> SharedEventFlow<T> createFlow(int replay, int extraBufferCapacity, int defaults) {
        return create(replay, extraBufferCapacity, defaults);
    }
}
