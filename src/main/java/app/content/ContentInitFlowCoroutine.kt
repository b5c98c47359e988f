/*
 * Watches the initializer's site requests, skipping nulls and repeated values, and dismisses the
 * modal content presenter whenever a new request arrives.
 */
package app.content

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * ContentInitializer.initialize coroutine
 */
internal class ContentInitFlowCoroutine(
    private val initializer: ContentInitializer,
) {
    suspend operator fun invoke() {
        initializer.siteRequests.filterNotNull().distinctUntilChanged().collectLatest {
            initializer.modalContentPresenter.dismiss()
        }
    }
}
