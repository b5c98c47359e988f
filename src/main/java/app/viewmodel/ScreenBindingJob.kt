/*
 * Watches the binder's view model flow and, for each non-null view model of a known kind, inflates
 * a matching layout into the screen's content frame and hands it to a handler found by the view
 * model's class. The class is itself a suspend (CoroutineScope) -> Unit, so it can be launched
 * wherever such a lambda is expected. Each handler binds inside its own coroutineScope, so
 * handling of one view model does not finish until every coroutine the handler started there has
 * completed.
 */
package app.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.ContentViewModelBinding
import welbemex.tordelor.databinding.ScreenBinding
import welbemex.tordelor.databinding.RelativeIconBinding
import welbemex.tordelor.databinding.FrameBinding
import util.collectEach

internal class ScreenBindingJob(
    private val binder: ScreenViewModelBinder,
    private val binding: ScreenBinding,
    private val factories: BinderFactories,
) : suspend (CoroutineScope) -> Unit {
    constructor(binder: ScreenViewModelBinder, binding: ScreenBinding, factories: BinderFactories, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(binder, binding, factories)

    /**
     * The passed scope goes unused; run opens a separate coroutineScope for each view model it
     * binds.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        binder.viewModelFlow.collectEach { viewModel ->
            if (viewModel == null) return@collectEach
            val container = binding.contentFrame
            // Inflate the layout that matches the view model into the content frame.
            val viewBinding = when (viewModel) {
                is SplashViewModel -> container.inflateBinding(RelativeIconBinding::inflate)
                is TabbedContentViewModel -> container.inflateBinding(FrameBinding::inflate)
                is NavigationParentViewModel -> container.inflateBinding(ContentViewModelBinding::inflate)
                else -> null
            }
            // A null view model, or one of a kind not listed in the when, leaves the content frame
            // untouched.
            if (viewBinding != null) {
                coroutineScope {
                    val type = viewModel::class.java
                    // The when matches subclasses through is-checks, but this lookup uses the
                    // exact runtime class, so a subclass of SplashViewModel gets a layout yet
                    // throws here unless it has its own cache entry.
                    val handler = factories.bindingCache.value.entries[type]?.invoke()
                        ?: throw Exception("Unhandled ViewModel type: $type, actual ViewModel: $viewModel")
                    handler.bind(this, viewBinding, viewModel)
                }
            }
        }
    }
}
