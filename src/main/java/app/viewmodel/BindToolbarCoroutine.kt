/*
 * Keeps the screen's toolbar container in step with the toolbar view models emitted by the
 * binder's toolbar flow. BindToolbarCoroutine is a suspend function object whose invoke collects
 * that flow and passes each value to BindToolbarContainerCoroutine. A null value empties the
 * container. A non-null value inflates a ToolbarBinding into it, then
 * BindToolbarViewModelCoroutine resolves a handler and runs its bind inside a child coroutine
 * scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.ScreenBinding
import welbemex.tordelor.databinding.ToolbarBinding
import toolbar.ToolbarViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class BindToolbarCoroutine(
    private val bindings: ScreenViewModelBinder,
    private val binding: ScreenBinding,
    private val bindWrapper: ResolvedViewBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and collection runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
    bindings.toolbarFlow.collectFlow {
        BindToolbarContainerCoroutine(it, binding, bindWrapper)
    }
    }
}

private suspend fun BindToolbarContainerCoroutine(toolbarViewModel: ToolbarViewModel?, binding: ScreenBinding, bindWrapper: ResolvedViewBinder) {
    val bindToolbar: ToolbarBinding = when (toolbarViewModel) {
        null -> {
            binding.toolbarContainer.removeAllViews()
            // Returning here skips binding, so a null view model leaves an empty container with
            // nothing bound.
            return
        }
        else -> {
            // The !! turns a null inflate result into a NullPointerException instead of binding
            // nothing.
            binding.toolbarContainer.inflateBinding(ToolbarBinding::inflate)!!
        }
    }

    BindToolbarViewModelCoroutine(bindWrapper, toolbarViewModel, bindToolbar)
}

// Looks up the binder registered for the view model's class and binds it within a child scope.
private suspend fun <T : Any> BindToolbarViewModelCoroutine(bindWrapper: ResolvedViewBinder, viewModel: T, binding: ViewBinding) {
    // coroutineScope suspends until every child that bind launches has finished.
    coroutineScope {
        bindWrapper.lazyResolver.value.create<BindingHandler<ViewBinding, ViewModel>>(viewModel).bind(this, binding, viewModel as ViewModel)
    }
}
