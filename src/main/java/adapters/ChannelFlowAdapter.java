/*
 * Static helpers that each forward to one library call: a ReplayFlow over a SharedEventFlow, a
 * callbackFlow built from a block that Java code can pass, and a view lookup by id. Their
 * behaviour is that of kotlinx.coroutines and AndroidX view binding.
 */
package adapters;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.flow.ReplayFlow;
import flow.SharedEventFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Flow and view helpers of the content intake and the user menu binders.
 */
public final class ChannelFlowAdapter {
    private ChannelFlowAdapter() {
    }

    /** Read-only view of the event flow, for consumers that must not emit. */
    public static <T> ReplayFlow<T> wrap(SharedEventFlow<T> flow) {
        return new ReplayFlow<>(flow);
    }

    /**
     * A cold flow whose block registers a callback that sends into the producer scope; the block
     * runs again for each collector.
     */
    public static <T> Flow<T> asFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // callbackFlow expects the block to end in awaitClose or to close the channel itself; if
        // the block simply returns, collection fails with an IllegalStateException.
        return FlowKt.callbackFlow(block);
    }

    /** The view with the id in the root's tree (the root included), or null. */
    public static View findChildById(int id, View rootView) {
        // The library call takes the root first, so the arguments are swapped here.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
