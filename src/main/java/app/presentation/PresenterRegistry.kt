package app.presentation

import app.content.modal.ModalDependencies
import java.util.concurrent.ConcurrentHashMap

/**
 * The dependencies of the modal dialogs, by registry id: a presenter registers them before it
 * shows a ContentDialogFragment with that id, and the dialog takes them and removes them again.
 */
class PresenterRegistry {
    @JvmField
    val modalRegistry: MutableMap<String, ModalDependencies> = ConcurrentHashMap()
}
