/*
 * Looks up the binder for a view model's exact runtime class and binds inside coroutineScope. The
 * function returns only when every coroutine the binder launched has finished, and cancelling the
 * caller cancels them.
 */
package app.plugin

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.coroutineScope
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.content.viewbinding.BindingHandler

/**
 * Binds the view model into the binding with the binder that the cache holds for the view model's
 * class. The binder's collectors run in a child scope, so this suspends until they end or the
 * caller is cancelled.
 */
suspend fun bindRegistered(cache: BindingCache, binding: ViewBinding, viewModel: ViewModel) {
    coroutineScope {
        val type = viewModel::class.java
        @Suppress("UNCHECKED_CAST")
        val factory = cache.entries[type] as (() -> Any)?
            ?: throw Exception("Unhandled ViewModel type: $type, actual ViewModel: $viewModel")
        @Suppress("UNCHECKED_CAST")
        (factory() as BindingHandler<ViewBinding, ViewModel>).bind(this, binding, viewModel)
    }
}
