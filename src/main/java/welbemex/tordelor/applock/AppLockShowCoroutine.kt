/*
 * Covers the activity with an obscuring dialog, suspends until that dialog is on screen, then
 * waits half a second before reading the repository's lock state. If the app is not locked, the
 * dialog is dismissed. If it is locked, the biometric prompt is tried first with the same dialog.
 * When that prompt does not return true, the authorities are verified and a lock screen is
 * launched on the main thread.
 */
package welbemex.tordelor.applock

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welbemex.tordelor.applock.AppLockRepository.AppLockState
import welbemex.tordelor.applock.AppLockUi.AppLockResult
import obscure.ObscureScreenDialog

internal suspend fun AppLockUi.showLockScreen(
    activity: FragmentActivity,
    result: AppLockResult
) {
    /** Wait for the obscure screen dialog to show. */
    val obscureDialog = suspendCoroutine<ObscureScreenDialog> { continuation ->
        synchronized(ObscureScreenDialog) {
            // Reusing a dialog already attached to the activity, under a lock on the dialog's
            // companion, keeps two concurrent callers from each adding their own copy.
            val fragment = ObscureScreenDialog.find(activity) ?: ObscureScreenDialog()

            if (!fragment.isShowing) {
                // The coroutine resumes only when the dialog reports it is shown, so a dialog that
                // never shows leaves this call suspended.
                fragment.onShown = { continuation.resume(fragment) }
                fragment.show(activity.supportFragmentManager, "obscure_screen_dialog")
            } else {
                continuation.resume(fragment)
            }
        }
    }

    delay(500)

    val state = repository.lockState.value

    if (state !is AppLockState.Locked) {
        obscureDialog.dismiss()
    } else {
        // Try biometrics first.
        if (showBiometricPrompt(activity, obscureDialog, state)) {
            // True means the biometric path finished the unlock, so no fallback runs.
            return
        }

        // If biometrics fails, verify the authorities.
        verifyAuthorities(state.kgoAuthorities)

        synchronized(this) {
            // Post the show call back to the main thread.
            scope.launch(Dispatchers.Main) {
                showLockScreen(activity, state, result)
            }
        }
    }
}
