/*
 * Wraps another snapshot flow and passes snapshot reads, collection and current-value reads
 * straight to it, so callers see the delegate's state through the ValueFlow and ValueHolder views.
 * Only buffer has logic of its own: it returns this instance when a buffer would change nothing,
 * and otherwise hands the flow to ChannelFactory.
 */
package app.flow;

import channels.BufferOverflow;
import continuation.Continuation;
import continuation.CoroutineContext;
import coroutines.AttachedState;
import coroutines.ScopeHandle;
import flowinternal.ValueHolder;

import java.util.List;

public final class DelegatingStateFlow<T> implements SnapshotFlow<T>, ValueFlow, ValueHolder<T> {
    public AttachedState attachedState;
    /**
     * Receives every snapshot, collect and getValue call; it is set once in the constructor.
     */
    public final SnapshotFlow<T> delegate;

    @Override
    public final List<T> snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public final Object collect(StopServiceAfterTimeout collector, Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final ValueFlow<T> buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Capacities 0, 1 and -2 with DROP_OLDEST add nothing to this flow, so it is returned as is.
        if (((capacity >= 0 && capacity < 2) || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        // Any other combination goes to ChannelFactory, which builds a buffered flow around this
        // instance; for example, capacity 64 with DROP_OLDEST, or capacity 1 with another overflow
        // policy.
        return ChannelFactory.buffer(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }

    public DelegatingStateFlow(SourceFlow delegate, ScopeHandle scopeHandle) {
        this.delegate = delegate;
    }
}
