/*
 * Gives consumers a ReplayFlow over a MutableSharedFlow, so they can read its events without
 * holding the side that emits them.
 */
package adapter;

import app.flow.ReplayFlow;
import flow.SharedEventFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Read-only views of the plugin result channel.
 */
public final class ChannelFlowAdapter {
    private ChannelFlowAdapter() {
    }

    /** Read-only view of the shared flow, for consumers that must not emit. */
    @SuppressWarnings("unchecked")
    public static <T> ReplayFlow<T> adapt(MutableSharedFlow<T> flow) {
        // A flow that already is a SharedEventFlow is used as it is; any other MutableSharedFlow
        // is wrapped in a new SharedEventFlow first.
        SharedEventFlow<T> source = flow instanceof SharedEventFlow ? (SharedEventFlow<T>) flow : new SharedEventFlow<>(flow);
        return new ReplayFlow<>(source);
    }
}
