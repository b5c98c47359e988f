package login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welbemex.tordelor.extensions.DialogExtensionsKt

/** Cancel the biometric prompt and dismiss the challenge dialog, if present. */
class HideBiometricChallenge(private val activity: BiometricAuthenticationChallengeUi) {
    /**
     * The prompt and the dialog are touched only on the main thread.
     */
    suspend fun hide() = withContext(Dispatchers.Main) {
        activity.biometricManager.value.cancel()
        // Dismissing and clearing happen under the activity lock as one step. A later hide finds
        // null and skips the dismissal.
        synchronized(activity) {
            activity.dialog?.let { DialogExtensionsKt.dismissIfValid(it) }
            activity.dialog = null
        }
    }
}
