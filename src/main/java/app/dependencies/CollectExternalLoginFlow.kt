/*
 * Gets the owner's connectivity flow, wraps it in a FlowWrapper and hands it to
 * ChannelFlowAdapter.collectFlow.
 */
package app.dependencies

import app.flow.FlowWrapper
import flows.ChannelFlowAdapter
import dependencies.EntryPointDependenciesImpl

class CollectExternalLoginFlow(private val owner: EntryPointDependenciesImpl) {
    suspend operator fun invoke() {
        val flow = owner.getConnectivityFlow()
        ChannelFlowAdapter.collectFlow(FlowWrapper(flow))
    }
}
