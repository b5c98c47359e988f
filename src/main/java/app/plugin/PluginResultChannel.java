/*
 * Owns a shared flow for plugin results and wraps it in a ReplayFlow. getPluginResults returns
 * that wrapper.
 */
package app.plugin;

import app.flow.ChannelFactory;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow.ReplayFlow;
import adapter.ChannelFlowAdapter;
import kotlinx.coroutines.CoroutineScope;

public final class PluginResultChannel {
    public final MutableSharedFlow channel;
    public final CoroutineScope scope;

    public final ReplayFlow flow;

    public PluginResultChannel(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.channel = ChannelFactory.create(0, 0, 7);
        // Built once here, so every call to getPluginResults returns the same adapter over the
        // same flow.
        this.flow = ChannelFlowAdapter.adapt(this.channel);
    }

    /** The results that plugins send back (RenviTroResult, NativeContentResult), read-only. */
    @SuppressWarnings("unchecked")
    public ReplayFlow<ContentRequestHolder> getPluginResults() {
        return this.flow;
    }
}
