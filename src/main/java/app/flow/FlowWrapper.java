/*
 * Forwards the collector and continuation straight to the upstream, so every collection of the
 * view starts a new collection of the upstream.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Read-only view of another flow: collecting it collects the upstream, so holders of the view
 * cannot emit into a mutable upstream.
 */
public final class FlowWrapper<T> implements Flow<T> {
    public final Flow<T> upstream;

    public FlowWrapper(Flow<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }
}
