/*
 * Shows a content screen in a dialog whose dependencies come from a registry, keyed by an ID in
 * the fragment arguments. onAttach looks the dependencies up and stores them. onStart dismisses
 * the dialog if none were found, and onDestroy removes the registry entry. onCreateView binds a
 * ScreenBinding to a screen view model holding the toolbar model and a navigation parent model. It
 * then collects content states from currentModal's intake, turns each into a request and passes it
 * to the modal coordinator, which reports titles through updateToolbar. Failures go to the error
 * handler, whose recovery clears cached requests and may dismiss the dialog.
 */
package app.content.modal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import content.stack.ContentStack
import content.stack.RequestContext
import toolbar.NavigationAction
import androidx.lifecycle.lifecycleScope
import app.content.ContentRequest
import app.content.requests.requestsOf
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependencies
import app.viewmodel.NavigationParentViewModel
import app.viewmodel.NavigationStateViewModel as ScreenViewModelBinder
import content.stack.CacheAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import welbemex.tordelor.R
import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.databinding.ScreenBinding
import org.koin.android.ext.android.inject
import timber.log.Timber
import toolbar.BrowserBackAction
import toolbar.CloseAction
import toolbar.NoneAction
import toolbar.ToolbarViewModel

class ContentDialogFragment : DialogFragment() {
    /**
     * Set in onAttach and read again in onDestroy, so onDestroy relies on onAttach having run.
     */
    lateinit var entryPointDependencies: EntryPointDependencies

    /**
     * Stays uninitialized when the registry has no entry for the ID. onStart, onDismiss and
     * onCreateView check isInitialized, and every other reader runs only after onCreateView passed
     * that check.
     */
    lateinit var modalDependencies: ModalDependencies

    private val contentViewModel = ScreenViewModelBinder()

    private val viewBindingFactory: BindingCache by inject()

    private val contentState = NavigationParentViewModel()

    /**
     * Lazy because modalDependencies exists only after onAttach; the first read is in
     * onCreateView. The navigation action starts as NoneAction.NONE, fed by a one-element flow,
     * and updateToolbar later overwrites its value directly.
     */
    private val modalViewModel: ToolbarViewModel by lazy {
        val themeFlow = modalDependencies.themeFlow
        ToolbarViewModel(
            ThemeFlowMapper(themeFlow),
            MediatorLiveData<NavigationAction>().apply { addSource(flowOf(NoneAction.NONE).asLiveData()) { value = it } },
            emptyFlow(),
        ).apply {
            showNavigationButton.value = true
        }
    }

    companion object {
        /**
         * Matches only a fragment added with the tag "content_dialog". Returns null when there is
         * none or when the tagged fragment is another type.
         */
        fun findFragment(activity: AppCompatActivity): ContentDialogFragment? =
            activity
                .supportFragmentManager
                .fragments
                .firstOrNull { it.tag == "content_dialog" } as? ContentDialogFragment
    }

    override fun onStart() {
        super.onStart()
        // Without registered dependencies there is nothing to show.
        if (!::modalDependencies.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    // Dismissal never waits for the state to be saved.
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    private val currentModal
        get() = modalDependencies.brileNo

    private val viewLifecycleScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dialog can be dismissed from onStart before anything was registered, so the callback
        // is read only when the dependencies exist.
        if (::modalDependencies.isInitialized) {
            modalDependencies.onDismissCallback?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        entryPointDependencies =
            (context.applicationContext as TordelorApplication).run {
                DependenciesHolder.getDependencies(this)
            }

        // requireArguments throws if no arguments were set, and the !! throws if the ID key is
        // missing.
        val registryId = requireArguments().getString("modalDependenciesRegistryId")!!

        val modalDependencies = entryPointDependencies.locationProvider.modalRegistry[registryId]
        if (modalDependencies == null) {
            Timber.w("ID $registryId not registered")
        }
        Timber.d("Retrieved ModalDependencies for registryId $registryId: $modalDependencies")

        // Returning here leaves modalDependencies uninitialized, which onStart turns into an
        // immediate dismiss.
        if (modalDependencies == null) return

        this.modalDependencies = modalDependencies
        modalDependencies.onRegistered()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.modal_content_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no dependencies there is no view and no collection; the dialog closes in onStart.
        if (!::modalDependencies.isInitialized) return null

        contentViewModel.toolbar.value = modalViewModel
        contentViewModel.contentState.value = contentState

        // The cache maps a view model class to a factory. The factory is cast to a no-argument
        // function, invoked, and its result cast to the handler type; a missing entry throws.
        val viewBinding =
            (
                viewBindingFactory.entries[ScreenViewModelBinder::class.java]
                    ?: throw Exception(
                        "Unhandled ViewModel type: ${ScreenViewModelBinder::class.java}, actual ViewModel: $contentViewModel",
                    )
            ).let { it as () -> Any }.invoke() as BindingHandler<ScreenBinding, ScreenViewModelBinder>

        val contentScreenBinding = ScreenBinding.inflate(layoutInflater)
        // The binding runs in the fragment's lifecycleScope, while the content collection below
        // runs in the view's lifecycle scope.
        viewBinding.bind(
            lifecycleScope,
            contentScreenBinding,
            contentViewModel,
        )

        viewLifecycleScope.launch {
            // collectLatest cancels the work for the previous holder when a new one arrives, so
            // only the newest state is coordinated.
            currentModal.intake.contentStates.collectLatest { holder ->
                try {
                    val contentRequest = modalDependencies.requestLookup.lookup(holder)

                    // The coordinator gets a check for whether a modal is the current one, a
                    // lookup of the custom-view container in this binding, and updateToolbar for
                    // title changes.
                    val contentLoaded = modalDependencies.modalCoordinator.coordinate(
                        contentRequest,
                        contentState,
                        currentModal,
                        { it == currentModal },
                        {
                            contentScreenBinding.root.findViewById<ViewGroup>(R.id.screen_view_model_custom_view)
                        },
                        ::updateToolbar,
                    )

                    // If nothing was loaded and the navigation parent holds no parent value, the
                    // dialog would stay empty, so it closes.
                    if (!contentLoaded && (contentViewModel.contentState.value as? NavigationParentViewModel)?.parentLiveData?.value == null) {
                        dismissAllowingStateLoss()
                    }
                } catch (cancellation: CancellationException) {
                    // Rethrown so that cancellation by collectLatest or by the scope is not
                    // reported as an error.
                    throw cancellation
                } catch (throwable: Throwable) {
                    onErrorWithRequest(throwable) {
                        // Recovery clears the cached entries for this holder's requests.
                        modalDependencies.requestLookup.requests.emit(CacheAction.Clear(requestsOf(holder)))
                    }
                }
            }
        }

        return contentScreenBinding.root
    }

    private fun updateToolbar(title: String) {
        val contentStack = currentModal.webBridge
        val holder = contentStack.stackState.value?.holder
        // A ContentRequest supplies its url; any other holder falls back to its handler, and a
        // missing holder gives null.
        val urlType = (holder as? ContentRequest)?.url ?: holder?.handler
        val inAppBrowser = urlType?.param("_renvitro_nativebrowser") == "internal"

        with(modalViewModel) {
            this.title.value = title

            // The in-app browser check wins. For example, with the parameter not "internal" and
            // depth 2, the action is back; at depth 1 it is none.
            navigationAction.value =
                when {
                    inAppBrowser -> CloseAction(::dismiss)
                    contentStack.depthFlow.value > 1 -> BrowserBackAction(contentStack::goBack)
                    else -> NoneAction.NONE
                }
        }
    }

    /**
     * Hands the throwable to the error handler; its recovery runs the given request and dismisses
     * the dialog when the content stack is empty, so the dialog doesn't get stuck.
     */
    private fun onErrorWithRequest(throwable: Throwable, request: suspend () -> Unit) {
        viewLifecycleScope.launch {
            modalDependencies.errorHandler.handle(throwable) {
                request()

                // A depth of 0 means the stack holds nothing to show after recovery.
                if (currentModal.webBridge.depthFlow.value == 0) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val registryId = requireArguments().getString("modalDependenciesRegistryId")!!
        // Once removed, a new instance created with the same arguments finds no entry and
        // dismisses itself in onStart.
        val removed = entryPointDependencies.locationProvider.modalRegistry.remove(registryId)
        Timber.i("Cleared ID $registryId")
        Timber.d("Cleared ModalDependencies for registryId $registryId: $removed")
    }
}

// The screen view model, the app's dependencies and the content stack under the names this file
// reads.
private val ScreenViewModelBinder.toolbar get() = stateB
private val ScreenViewModelBinder.contentState get() = stateA
private val EntryPointDependencies.locationProvider get() = presenterRegistry()
private val RequestContext.holder get() = request
private fun ContentStack.goBack() {
    isOpen()
}
