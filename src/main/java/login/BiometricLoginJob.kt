/*
 * A suspend function type over a coroutine scope, so it can be launched directly. Invoking it
 * builds a HideBiometricChallenge for the held challenge UI and calls hide.
 */
package login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run once a biometric challenge has ended (success or an error other than a decline): hides the
 * challenge, that is cancels the prompt and dismisses the declined-prompt dialog if one is open.
 */
class BiometricLoginJob(
    private val challengeUi: BiometricAuthenticationChallengeUi,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HideBiometricChallenge(challengeUi).hide()
    }
}
