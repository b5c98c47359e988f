/*
 * Renames the screen view model's slots and the binder fields for the screen binders. Each slot is
 * cast unchecked to a state flow of the view model type it holds, so a wrong type shows up only
 * where a value is used. create looks up the binder supplier by the view model's exact runtime
 * class and calls it, so each call makes a new binder.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import android.widget.FrameLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.databinding.ScreenBinding
import toolbar.ToolbarViewModel
import app.bottomnav.NavigationViewModel

/**
 * The screen view model under the names its binders use. Its four slots are filled by
 * ContentSyncCoroutine: the content (stateA), the toolbar (stateB), the bottom navigation (stateC)
 * and the navigation menu (stateD).
 */
typealias ScreenViewModelBinder = NavigationStateViewModel

@Suppress("UNCHECKED_CAST")
val NavigationStateViewModel.viewModelFlow: MutableStateFlow<ViewModel?>
    get() = stateA as MutableStateFlow<ViewModel?>

@Suppress("UNCHECKED_CAST")
val NavigationStateViewModel.toolbarFlow: MutableStateFlow<ToolbarViewModel?>
    get() = stateB as MutableStateFlow<ToolbarViewModel?>

@Suppress("UNCHECKED_CAST")
val NavigationStateViewModel.bottomNavigationFlow: MutableStateFlow<NavigationViewModel?>
    get() = stateC as MutableStateFlow<NavigationViewModel?>

@Suppress("UNCHECKED_CAST")
val NavigationStateViewModel.menuFlow: MutableStateFlow<NavigationMenuViewModel?>
    get() = stateD as MutableStateFlow<NavigationMenuViewModel?>

/** Binds each value of the slot; a new value cancels the binding of the one before. */
suspend fun <T> Flow<T>.collectFlow(block: suspend (T) -> Unit) = collectLatest(block)

/** The screen's bottom navigation slot. */
val ScreenBinding.bottomNavigation: FrameLayout get() = bottomNavigationContainer

/** The screen binder gives its bind jobs the binder registry. */
typealias BinderFactories = ResolvedViewBinder

/**
 * The registry is resolved lazily, on the first read of its value.
 */
val ResolvedViewBinder.bindingCache: Lazy<BindingCache> get() = lazyResolver

/** The binder registered for the view model's class, made anew. */
@Suppress("UNCHECKED_CAST")
fun <T> BindingCache.create(viewModel: Any): T =
    (entries[viewModel.javaClass]?.invoke()
        ?: throw Exception("Unhandled ViewModel type: ${viewModel.javaClass}, actual ViewModel: $viewModel")) as T
