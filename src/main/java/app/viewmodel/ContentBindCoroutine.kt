/*
 * Binds an image button bar to the web content view model's factory through a handler looked up by
 * that factory's concrete class. The class is itself a suspend block over a CoroutineScope;
 * invoking it ignores the passed scope and runs run(), which wraps a BindAction in a child
 * coroutineScope. The handler binds with the scope given to the constructor.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.databinding.ImageButtonBarBinding
import kotlin.coroutines.Continuation

class ContentBindCoroutine(private val holder: NavigationMenuViewBinder,
                            private val state: WebContentViewModel,
                            private val scope: CoroutineScope,
                            private val binding: ImageButtonBarBinding) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: `new ContentBindCoroutine(..., null)`; the last argument is not used. */
    constructor(
        holder: NavigationMenuViewBinder,
        state: WebContentViewModel,
        scope: CoroutineScope,
        binding: ImageButtonBarBinding,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(holder, state, scope, binding)

    override suspend fun invoke(blockScope: CoroutineScope) = run()

    suspend fun run() {
        coroutineScope {
            BindAction(holder, state, scope, binding).bind()
        }
    }

    private class BindAction(private val holder: NavigationMenuViewBinder,
                             private val state: WebContentViewModel,
                             private val scope: CoroutineScope,
                             private val binding: ImageButtonBarBinding) {

        fun bind() {
            val cache: BindingCache = holder.lazyKoinDependency.value
            val viewModel = state.factory
            // Binders are registered per concrete view model class.
            val viewModelClass = viewModel.javaClass
            // The map key is the exact runtime class, so a class with no registered factory,
            // including a subclass of a registered one, fails here.
            val create = cache.binderFactories[viewModelClass]
                ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $viewModel")
            // Only the BindingHandler type itself is checked here; its type arguments are erased
            // at runtime.
            @Suppress("UNCHECKED_CAST")
            val handler = create() as BindingHandler<ImageButtonBarBinding, WebContentViewModelCreator>
            handler.bind(scope, binding, viewModel)
        }
    }
}
