/*
 * Collects the parent view model's live data as a flow. For every emitted child, it clears the
 * frame, inflates the web content layout into it and runs the child's registered binding handler.
 * collectLatest cancels the running block when a new child arrives, and the coroutineScope in
 * bindChild holds the handler's coroutines so they end with it. Only web content children are
 * supported; any other type, or a class with no registered binder, throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.ContentViewModelBinding
import kotlin.coroutines.Continuation

/**
 * Shows the navigation parent's current child (its web content) in the parent's frame: each new
 * child replaces the frame's views and is bound by the binder registered for its class. A newer
 * child cancels the binding of the one before; a null child leaves the frame empty.
 */
class NavigationParentCollector(
    private val viewModel: NavigationParentViewModel,
    private val binder: SectionBinder,
    private val binding: ContentViewModelBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parentLiveData.asFlow().collectLatest { child ->
            binding.frame.removeAllViews()
            if (child != null) {
                bindChild(child)
            }
        }
    }

    private suspend fun bindChild(child: ViewModel) {
        val childBinding = when (child) {
            is WebContentViewModel -> binding.frame.inflateBinding(WebContentInflater.INSTANCE)
            else -> throw IllegalStateException("Unhandled ViewModel type in a navigation parent: ${child::class.java}, actual ViewModel: $child")
        }
        // The handler's collectors run in this scope, which ends when the next child arrives.
        coroutineScope {
            val type = child::class.java
            @Suppress("UNCHECKED_CAST")
            val factory = (binder.bindingCache.value as BindingCache).entries[type] as (() -> Any)?
                ?: throw Exception("Unhandled ViewModel type: $type, actual ViewModel: $child")
            @Suppress("UNCHECKED_CAST")
            (factory() as BindingHandler<androidx.viewbinding.ViewBinding, ViewModel>).bind(this, childBinding, child)
        }
    }
}
