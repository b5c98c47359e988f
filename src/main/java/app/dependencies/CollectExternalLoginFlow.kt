package app.dependencies

import app.flow.FlowWrapper
import flows.ChannelFlowAdapter
import dependencies.EntryPointDependenciesImpl
import kotlin.coroutines.Continuation

class CollectExternalLoginFlow(private val owner: EntryPointDependenciesImpl) : suspend () -> Unit {
    /** The composition root's form, with the unused continuation of a suspend lambda. */
    constructor(owner: EntryPointDependenciesImpl, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(owner)

    /**
     * Suspends for as long as collectFlow collects the connectivity flow.
     */
    override suspend fun invoke() {
        val flow = owner.getConnectivityFlow()
        ChannelFlowAdapter.collectFlow(FlowWrapper(flow))
    }
}
