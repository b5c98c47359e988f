/*
 * For each currentPage value, runs a ClearFlagAction on the main dispatcher.
 */
package app.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewLoadCoroutine(private val viewModel: WebViewViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    /**
     * collect handles pages one at a time, so the next value waits until the previous action
     * returns.
     */
    suspend fun load() = viewModel.currentPage.asFlow().collect { currentPage ->
        withContext(Dispatchers.Main, ClearFlagAction(currentPage, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
