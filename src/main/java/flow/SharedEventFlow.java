package flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared flow of events that non-suspending code emits into (emitValue) and whose replay cache
 * it reads (replayCache); everything else goes to the shared flow it wraps.
 */
public final class SharedEventFlow<T> implements MutableSharedFlow<T> {
    public final MutableSharedFlow<T> flow;

    public SharedEventFlow(MutableSharedFlow<T> flow) {
        this.flow = flow;
    }

    /**
     * Emits without suspending; returns false when the buffer is full and the value is dropped.
     */
    public final boolean emitValue(T value) {
        return this.flow.tryEmit(value);
    }

    /** The values a new collector gets first, oldest first. */
    public final List<T> replayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        return this.flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return this.flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.flow.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
