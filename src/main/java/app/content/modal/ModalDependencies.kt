/*
 * Carries, in one object, what a modal dialog takes from the presenter that opened it. The dialog
 * reads the public fields directly. onDismissCallback may be null, so a dialog opened without a
 * dismissal listener passes none. The registration hook is private and runs only through
 * onRegistered, once for each call.
 */
package app.content.modal

import app.content.ContentRequestErrorHandler
import app.content.ContentRequestRunner
import app.theme.SiteTheme
import brileno.NavigationBrileNo
import content.stack.ContentRequestViewModelLookup
import kotlinx.coroutines.flow.Flow

/**
 * What a ContentDialogFragment shows and how: the modal pipeline, the cache its requests are
 * looked up in, the runner that renders them, the error handler, and the site theme for its
 * toolbar. The presenter that opened the dialog is told when the dialog has taken these
 * (onRegistered) and when it is dismissed.
 */
class ModalDependencies(
    @JvmField val brileNo: NavigationBrileNo,
    @JvmField val requestLookup: ContentRequestViewModelLookup,
    @JvmField val modalCoordinator: ContentRequestRunner,
    @JvmField val errorHandler: ContentRequestErrorHandler,
    @JvmField val themeFlow: Flow<SiteTheme>,
    @JvmField val onDismissCallback: (() -> Unit)?,
    private val onRegisteredCallback: () -> Unit,
) {
    fun onRegistered() {
        onRegisteredCallback()
    }
}
