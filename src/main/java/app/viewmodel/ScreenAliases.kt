package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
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
