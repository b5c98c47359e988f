/*
 * Watches the bottom navigation's selected item id and starts a non-refresh update of the content
 * repository's active index for each new id.
 */
package app.content

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ContentInitializerRefreshJob(private val initializer: ContentInitializer) {
    suspend fun run() {
        // Null ids and repeats of the same id are dropped, so selecting the current item again
        // starts no update.
        initializer.bottomNavigationViewModel.selectedItemId.asFlow().filterNotNull().distinctUntilChanged().collectLatest { pipelineIndex ->
            initializer.contentRepository.scope.launch {
                UpdateActiveIndexJob(
                    contentRepository = initializer.contentRepository,
                    targetIndex = pipelineIndex,
                    isRefresh = false,
                ).run()
            }
        }
    }
}
