/*
 * Copies a web owner's state into a view model: initialize launches two coroutines in the caller's
 * scope, one passing URLs to onUrl and one copying navigation and loading flags, then returns
 * without waiting.
 */
package app.viewmodel

import androidx.lifecycle.asFlow
import brileno.BrileNoBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebViewModelInitializer(
    private val owner: ViewModelOwner,
    private val predicate: (BrileNoBase) -> Boolean,
    private val url: BrileNoBase,
    private val onUrl: suspend (String) -> Unit,
    private val viewModel: WebContentViewModelCreator,
) {
    suspend fun initialize(scope: CoroutineScope) {
        // The predicate is checked again for every emitted URL.
        scope.launch { owner.urlFlow.asFlow().collect { if (predicate(url)) onUrl(it) } }
        scope.launch {
            owner.controlState.asFlow().collect {
                // Every control state emission rewrites all three flags together.
                viewModel.canGoBack.setValue(it.canGoBack())
                viewModel.canGoForward.setValue(it.canGoForward())
                viewModel.loading.setValue(it.isLoading())
            }
        }
    }
}
