/*
 * Rebuilds the content tabs from an authentication-failure URL when an activity result matches
 * request code 30, result code 0 and carries a LoginActivity extra. Each invoke cancels the
 * initializer's previous job and launches a new collector, so only the latest login state is acted
 * on.
 */
package app.content

import app.api.HelloApiResponse
import flowutil.ChannelFlowAdapter
import kotlinx.coroutines.launch
import pipeline.PipelineStates

/**
 * Observes activity results for login cancellations.
 */
class AuthCancellationMonitor(
    private val initializer: ContentInitializer
) {
    suspend operator fun invoke(loginState: HelloApiResponse) {
        // Without this cancel, repeated calls would stack collectors that each refresh the tabs.
        initializer.loadJob?.cancel()
        initializer.loadJob = initializer.coroutineScope.launch {
            ChannelFlowAdapter.collectEach(initializer.activityResult) { result ->
                if (result == null) return@collectEach
                when (result.requestCode) {
                    30 -> {
                        if (result.resultCode == 0) {
                            val data = result.data
                            if (data != null && data.extras?.containsKey("LoginActivity") == true) {
                                val pipeline = PipelineStates.currentPipeline(initializer.contentRepository.selectedPipeline.value)
                                // A missing pipeline, web bridge or depth flow counts as not at
                                // root.
                                val atRoot = pipeline?.webBridge?.depthFlow?.let {
                                    it.value == 0
                                } ?: false
                                if (atRoot || loginState.authentication?.isRequired ?: false) {
                                    // The authentication block's failure URL wins; the top-level
                                    // authFailedUrl is the fallback.
                                    val url = loginState.authentication?.authFailureUrl ?: loginState.authFailedUrl
                                    initializer.refreshTabs(initializer.buildTabsFor(url))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
