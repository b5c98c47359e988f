/*
 * Turns each updated-content request from the view model into a long transient message with a
 * reload action, and stores what show returns in viewModel.dismissible.
 */
package app.viewmodel

import app.content.NavigationAction
import app.resources.StringResources
import app.snackbar.dismiss.TransientMessageHelper
import kotlinx.coroutines.CoroutineScope

internal class WebViewUpdateCoroutine(private val viewModel: WebViewViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        update()
    }

    suspend fun update() {
        viewModel.updatedContentMessageRequests.collect { updatedMessage ->
            val action = TransientMessageHelper.Action(viewModel.resourceProvider.getString(StringResources.reload)) {
                // Reloading loads the update's baseUrl with ReplaceHead navigation.
                viewModel.loadContent(updatedMessage.baseUrl, NavigationAction.ReplaceHead.INSTANCE)
            }
            // Each new message overwrites dismissible, so only the latest show result is kept.
            viewModel.dismissible = viewModel.transientMessageHelper.show(TransientMessageHelper.Config(
                    message = viewModel.resourceProvider.getString(StringResources.updateScreen),
                    length = TransientMessageHelper.Length.Long,
                    action = action,
            ))
        }
    }
}
