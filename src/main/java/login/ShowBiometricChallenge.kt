/*
 * Runs tryBiometricLogin for the challenge UI on the main thread and calls onFailure only when
 * that call returns false.
 */
package login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowBiometricChallenge(
    private val challengeUi: BiometricAuthenticationChallengeUi,
    private val message: String,
    private val onFailure: () -> Unit) {

    suspend fun show() = withContext(Dispatchers.Main) {
        if (!BiometricAuthenticationChallengeUi.tryBiometricLogin(
                challengeUi,
                challengeUi.activity,
                message)
        ) {
            onFailure()
        }
    }

}
