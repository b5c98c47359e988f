/*
 * Exposes a SharedEventFlow as a SharedFlow. getReplayCache returns the source's replayCache and
 * collect forwards to the source, so collectors get the source's emissions and replay. The view
 * declares no emit method.
 */
package app.flow;

import java.util.List;

import flow.SharedEventFlow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Read-only view of a shared event flow: consumers collect it and read its replay cache, while
 * only the holder of the source can emit.
 */
public final class ReplayFlow<T> implements SharedFlow<T> {
    public final SharedEventFlow<T> source;

    public ReplayFlow(SharedEventFlow<T> source) {
        this.source = source;
    }

    @Override
    public List<T> getReplayCache() {
        return this.source.replayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.source.collect(collector, continuation);
    }
}
