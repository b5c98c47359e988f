/*
 * Binds a frame to whatever ViewModel it is given. The frame is emptied first. For a
 * NavigationParentViewModel, a ContentViewModelBinding is inflated from the frame and handed to
 * TabbedContentBindBlock inside a new coroutine scope. That block looks up a binder factory by the
 * ViewModel's runtime class, builds a handler from it, and lets the handler bind the child in that
 * scope. Because coroutineScope waits for all its children, invoke returns only after everything
 * the handler launched in that scope has finished.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.ContentViewModelBinding
import welbemex.tordelor.databinding.FrameBinding

class TabbedContentBindCoroutine(
    private val binding: FrameBinding,
    private val binder: TabbedContentViewModelBinder
) : suspend (ViewModel?) -> Unit {
    override suspend fun invoke(viewModel: ViewModel?) {
        // Clearing comes before the null check, so a null ViewModel leaves the frame empty and a
        // new child never sits beside an old one.
        binding.frame.removeAllViews()

        if (viewModel == null)
            return

        when (viewModel) {
            is NavigationParentViewModel -> {
                val child =
                    binding.frame.inflateBinding(ContentViewModelBinding::inflate) as ContentViewModelBinding

                coroutineScope(TabbedContentBindBlock(binder, viewModel, child))
            }
            else -> {
                TODO(
                    "In TabbedContentViewModelBinder: unhandled ViewModel type: " +
                            viewModel.toString()
                )
            }
        }
    }

    class TabbedContentBindBlock(
        private val binder: TabbedContentViewModelBinder,
        private val viewModel: ViewModel,
        private val binding: ContentViewModelBinding
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Binders are looked up by the runtime class of the ViewModel
            val bindingMap = binder.resolver.value.binders
            // The lookup uses the exact class, so a subclass of a registered ViewModel finds no
            // factory and the block throws.
            val dynamicFactory = bindingMap[viewModel::class.java]
            if (dynamicFactory == null) {
                throw Exception(
                    "Unhandled ViewModel type: ${viewModel::class.java}, " +
                            "actual ViewModel: $viewModel"
                )
            }

            // Generic erasure means this cast is not checked here, so each factory must build a
            // handler for the class it is registered under.
            val typedBinder =
                (dynamicFactory() as BindingHandler<ContentViewModelBinding, ViewModel>)

            typedBinder.bind(scope, binding, viewModel)
        }
    }
}
