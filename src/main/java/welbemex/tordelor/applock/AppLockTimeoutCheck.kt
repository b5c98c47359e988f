/*
 * Handles the app's first entry into the foreground. It does nothing if a lock dialog is already
 * showing. If unlock is required and the biometric key is invalid, it locks the app and, when the
 * state is then Locked, shows the authorities and returns. Otherwise it waits for the first
 * non-null lock result and handles it only when authentication succeeded.
 */
package welbemex.tordelor.applock

import app.biometric.BiometricKeystore
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.applock.AppLockRepository.AppLockState
import welbemex.tordelor.applock.AppLockUi.AppLockResult

internal suspend fun AppLockUi.checkTimeout(
    event: ActivityLifecycleMonitor.ForegroundStatus.FirstEnteringForeground
) {
    if (dialog?.isShowing == true) {
        return
    }

    var result = AppLockResult.APP_LOCK_TIMEOUT

    if (repository.isUnlockRequired()) {
        when (biometricKeystore.verifyBiometricKey()) {
            is BiometricKeystore.KeystoreState.Invalid -> {
                repository.lockApp()
                // This value reaches handleResult only if the state read next is not Locked; a
                // Locked state returns early instead.
                result = AppLockResult.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER

                when (val state = repository.lockState.value) {
                    is AppLockState.Locked -> {
                        showAuthorities(state.kgoAuthorities)

                        return
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    // Suspends until lockResults holds a non-null value, then stops collecting after that single
    // value.
    val response = lockResults.filterNotNull().first()
    val isAuthenticated = response.authentication?.isAuthenticated

    if (isAuthenticated == true) {
        handleResult(result)
    }
}
