/*
 * Sets the toolbar view model's menu items to the link item data of the given toolbar item.
 */
package app.content

import app.menu.linkItemDataArray
import toolbar.ToolbarItem as ContentUpdate
import toolbar.ToolbarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentInitializerJob(private val initializer: ToolbarViewModel) {
    suspend fun run(update: ContentUpdate) {
        // The assignment runs on the main dispatcher; run suspends until it is done.
        withContext(Dispatchers.Main) {
            initializer.menuItemViewModels.value = update.linkItemDataArray
        }
    }
}
