/*
 * Binds a WebViewBinding to a WebContentViewModel. invoke runs WebContentBindBlock in a nested
 * coroutine scope, and the block finds the handler for the wrapped WebViewViewModel by its runtime
 * class, binds it, and connects the browser controls to the web view's history. The handler and
 * both flow collectors run in the scope given to the constructor, not in the block's own scope, so
 * they outlive invoke and last as long as that outer scope.
 */
package app.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.coroutineScope
import welbemex.tordelor.content.viewbinding.BindingHandler
import kotlin.coroutines.Continuation
import welbemex.tordelor.databinding.WebViewBinding

class WebContentBindCoroutine(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebViewBinding
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use: `new WebContentBindCoroutine(..., null)`; the last argument is not used. */
    constructor(
        binder: WebContentViewModelBinder,
        viewModel: WebContentViewModel,
        scope: CoroutineScope,
        binding: WebViewBinding,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(binder, viewModel, scope, binding)

    /**
     * blockScope is not used; the nested scope only waits for WebContentBindBlock itself.
     */
    override suspend fun invoke(blockScope: CoroutineScope) {
        coroutineScope(WebContentBindBlock(binder, viewModel, scope, binding))
    }

    class WebContentBindBlock(
        private val binder: WebContentViewModelBinder,
        private val viewModel: WebContentViewModel,
        private val scope: CoroutineScope,
        private val binding: WebViewBinding
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(blockScope: CoroutineScope) {
            // Binders are looked up by the runtime class of the wrapped ViewModel
            val bindingMap = binder.lazyKoinDependency.value.binders
            // The key is the exact class of webViewModel, not of this wrapper, so a subclass
            // without its own entry makes the block throw.
            val dynamicFactory = bindingMap[viewModel.webViewModel::class.java]
            if (dynamicFactory == null) {
                throw Exception(
                    "Unhandled ViewModel type: ${viewModel.webViewModel::class.java}, " +
                            "actual ViewModel: ${viewModel.webViewModel.toString()}"
                )
            }

            // Generic erasure means this cast is not checked here, so the factory registered for
            // the class must build a WebViewViewModel handler.
            val typedBinder =
                (dynamicFactory() as BindingHandler<WebViewBinding, WebViewViewModel>)

            typedBinder.bind(scope, binding, viewModel.webViewModel)
            // The browser controls' back and forward move through the web view's own history.
            viewModel.factory.actions.asFlow().onEach { binding.webView.goBack() }.launchIn(scope)
            // Only GO_FORWARD events, compared by identity, reach goForward. launchIn starts
            // collecting in scope and returns at once, so both collectors keep running after this
            // block returns.
            viewModel.factory.controlFlow.filter { it === WebContentViewModelCreator.BrowserEvent.GO_FORWARD }
                .onEach { binding.webView.goForward() }.launchIn(scope)
        }
    }
}
