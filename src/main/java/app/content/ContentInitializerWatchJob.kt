/*
 * Handles each reset event from the content tab bottom navigation. If current content exists and
 * isRefreshing is false, that content is scrolled to the top. Otherwise the repository's active
 * index is updated for the event's tab with isRefresh set.
 */
package app.content

import androidx.lifecycle.asFlow
import app.viewmodel.ScrollToTopCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContentInitializerWatchJob(private val initializer: ContentInitializer) {
    suspend fun run() {
        initializer.contentTabBottomNavigationViewModel.resetTab.asFlow().collectLatest { selectedTab ->
            val activeViewModel = initializer.tabRepository.currentContent.value
            // The active web view handles the event itself; otherwise the tab's content is refreshed
            if (activeViewModel != null && activeViewModel.isRefreshing.value == false) {
                // A null isRefreshing value fails the == false check, so it takes the refresh
                // branch, the same as true.
                activeViewModel.scope.launch { ScrollToTopCoroutine(activeViewModel).run() }
            } else {
                initializer.contentRepository.scope.launch {
                    // Passes isRefresh = true, where the selection-driven update in
                    // ContentInitializerRefreshJob passes false.
                    UpdateActiveIndexJob(
                        contentRepository = initializer.contentRepository,
                        targetIndex = selectedTab.tabIndex,
                        isRefresh = true,
                    ).run()
                }
            }
        }
    }
}
