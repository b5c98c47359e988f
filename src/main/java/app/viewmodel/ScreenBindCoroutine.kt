/*
 * Keeps the screen's bottom navigation container in step with the navigation view models emitted
 * by the binder's bottom navigation flow. ScreenBindCoroutine's invoke collects that flow and
 * passes each value to BindBottomNavigationCoroutine. A null value removes all views from the
 * container. A non-null value inflates a BottomNavigationBinding into it, then
 * BindViewModelCoroutine resolves a handler and binds inside a child scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.bottomnav.NavigationViewModel
import welbemex.tordelor.content.viewbinding.BindingHandler
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.BottomNavigationBinding
import welbemex.tordelor.databinding.ScreenBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ScreenBindCoroutine(
    private val bindings: ScreenViewModelBinder,
    private val binding: ScreenBinding,
    private val bindWrapper: ResolvedViewBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and collection runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
    bindings.bottomNavigationFlow.collectFlow {
        BindBottomNavigationCoroutine(it, binding, bindWrapper)
    }
    }
}

private suspend fun BindBottomNavigationCoroutine(bottomNavigationViewModel: NavigationViewModel?, binding: ScreenBinding, bindWrapper: ResolvedViewBinder) {
    val bindBottomNavigation: BottomNavigationBinding = when (bottomNavigationViewModel) {
        null -> {
            binding.bottomNavigation.removeAllViews()
            // Returning here skips binding, so a null view model leaves the container empty.
            return
        }
        else -> {
            // The !! throws a NullPointerException if inflateBinding yields null.
            binding.bottomNavigation.inflateBinding(BottomNavigationBinding::inflate)!!
        }
    }

    BindViewModelCoroutine(bindWrapper, bottomNavigationViewModel, bindBottomNavigation)
}

// Looks up the binder registered for the view model's class and binds it within a child scope.
private suspend fun <T : Any> BindViewModelCoroutine(bindWrapper: ResolvedViewBinder, viewModel: T, binding: ViewBinding) {
    coroutineScope {
        // The cast to ViewModel throws ClassCastException for a value that isn't a ViewModel.
        // coroutineScope waits for all children that bind launches.
        bindWrapper.lazyResolver.value.create<BindingHandler<ViewBinding, ViewModel>>(viewModel).bind(this, binding, viewModel as ViewModel)
    }
}
