package app.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.content.ContentRequestErrorHandler
import app.content.ContentRequestHolder
import app.content.ContentRequestRunner
import app.content.modal.ContentDialogFragment
import app.content.modal.ModalDependencies
import app.snackbar.dismiss.TransientMessageHelper
import app.theme.SiteTheme
import brileno.ContentRequestPipelineCreator
import content.stack.ContentRequestViewModelLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.UUID

/**
 * Shows content modally: a request gets its own modal pipeline, registered in the presenter
 * registry, and a ContentDialogFragment that renders it. While that dialog is open, further
 * requests go to its pipeline. Nothing happens until a request is presented, and then the dialog
 * waits for an activity.
 */
class ContentPresenter(
    coroutineScope: CoroutineScope,
    private val presenterRegistry: PresenterRegistry,
    private val siteTheme: Flow<SiteTheme>,
    messageDisplayer: TransientMessageHelper,
    private val getActivity: suspend () -> AppCompatActivity,
    private val pipelineCreator: ContentRequestPipelineCreator,
    private val contentRequestRunner: ContentRequestRunner,
    private val requestLookup: ContentRequestViewModelLookup,
) {
    /** Fragments are shown and dismissed on the main thread. */
    private val scope = coroutineScope + Dispatchers.Main

    private val errorHandler = ContentRequestErrorHandler(scope, messageDisplayer, contentRequestRunner.resources)

    /** The dialog this presenter shows, or null. */
    @JvmField
    var dialog: DialogFragment? = null

    private var shown: ModalDependencies? = null

    fun present(request: ContentRequestHolder) {
        scope.launch {
            val current = shown
            if (current != null && dialog?.isAdded == true) {
                current.brileNo.intake.handleContentRequest(request)
                return@launch
            }
            val brileNo = pipelineCreator.createModalPipeline(request)
            var dependencies: ModalDependencies? = null
            dependencies = ModalDependencies(
                brileNo,
                requestLookup,
                contentRequestRunner,
                errorHandler,
                siteTheme,
                {
                    if (shown === dependencies) {
                        shown = null
                        dialog = null
                    }
                },
                { brileNo.intake.handleContentRequest(request) },
            )
            val registryId = UUID.randomUUID().toString()
            presenterRegistry.modalRegistry[registryId] = dependencies
            val fragment = ContentDialogFragment()
            fragment.arguments = bundleOf("modalDependenciesRegistryId" to registryId)
            fragment.show(getActivity().supportFragmentManager, "content_dialog")
            dialog = fragment
            shown = dependencies
        }
    }

    /** The same as [present]. */
    fun show(request: ContentRequestHolder) {
        present(request)
    }

    /** Closes the dialog this presenter shows, if any. */
    fun dismiss() {
        scope.launch {
            dialog?.dismiss()
            dialog = null
            shown = null
        }
    }
}
