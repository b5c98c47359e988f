/*
 * Keeps bottom navigation items enabled only while login is Idle or Finished, collecting the
 * sequencer's login states for as long as the calling coroutine runs.
 */
package app.content

import login.LoginState

internal class BottomNavAuthWatcher(
    private val contentInitializer: ContentInitializer,
) {
    suspend fun disableBottomNavigationWhileAuthenticating() {
        val apiSequencer = contentInitializer.apiSequencer
        apiSequencer.loginRequestState.collect { loginState ->
            val bottomNavigationViewModel = contentInitializer.bottomNavigationViewModel
            val enabled = loginState is LoginState.Idle || loginState is LoginState.Finished
            // Item flags change under the view model's lock; a null item list is skipped.
            synchronized(bottomNavigationViewModel) {
                val menuItems = bottomNavigationViewModel.menuItems.value
                if (menuItems != null) {
                    for (item in menuItems) {
                        item.enabled = enabled
                    }
                }
            }
        }
    }
}
