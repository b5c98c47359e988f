/*
 * Coordinates the app-lock screens from two collectors that start at construction: one reacts to
 * each lock state, and the other checks the lock on each filtered foreground status. When a lock
 * is due, the lock screen is shown and awaited first. Only then is the obscure screen dismissed
 * and the biometric challenge issued, with a request built from the lock's settings. A sign-out
 * always runs in the order sign out, unlock, reload. The dialog and fragmentRef fields hold what
 * is on screen so that the state collector can remove it.
 */
package welbemex.tordelor.applock

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import app.api.HelloApiResponse
import app.biometric.BiometricAuth
import app.biometric.BiometricKeystore
import app.biometric.BiometricRequest
import app.resources.StringResources
import functions.Transform
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lockscreen.LockScreenFragment
import obscure.ObscureScreenDialog
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.applock.AppLockRepository.AppLockState

/**
 * The app lock on screen.
 *
 * Each time the app comes to the foreground it checks the lock ([checkTimeout]). When the app is
 * locked (the [AppLockTimer] locked it after the login reply's timeout in the background, or the
 * app starts with locked authorities) and the session is signed in, the content is covered,
 * first by the obscure screen and then by the lock screen, and the biometric challenge is
 * asked for. Success unlocks the app; a declined or cancelled challenge offers retry or sign out
 * ([BiometricResultHandler]); a lockout signs out. When no challenge can be issued (no biometric
 * or device credential set up, or the biometric key was invalidated), the locked authorities are
 * signed out and the biometric-not-configured dialog is shown. Signing out calls [signOut], lifts
 * the lock and then calls [onCancel], which reloads the app content.
 *
 * When the lock state turns unlocked, the lock screen, the prompt and any lock dialog go away
 * ([AppLockUiStateCollector]).
 */
class AppLockUi(
    context: Context,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val appLockRepository: AppLockRepository,
    private val activityMonitor: ActivityLifecycleMonitor,
    /** The app-lock key store, handed to the biometric challenger for the cipher-bound prompt. */
    @JvmField val lazyStatus: BiometricKeystore,
    /** The user session (the hello reply): the lock shows only while it is signed in. */
    internal val lockResults: Flow<HelloApiResponse?>,
    private val signOut: suspend (List<*>) -> Unit,
    /** Loads the app content again after a sign-out. */
    @JvmField val onCancel: () -> Unit,
) {
    /** Why the app is locked, as the biometric-not-configured dialog words it. */
    enum class AppLockResult {
        /**
         * Both values only choose the dialog wording. showAuthorities passes the cipher value
         * after the biometric key became unusable.
         */
        APP_LOCK_TIMEOUT,
        BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER,
    }

    /**
     * The biometric request strings are read from the application context, which outlives any
     * activity the lock appears over.
     */
    @JvmField
    val appContext: Context = context.applicationContext

    /**
     * Built only on first read, which happens in showBiometricPrompt and retryBiometric. The
     * factory receives this instance.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val biometricAuth: Lazy<BiometricAuth> = lazy(BiometricPromptFactory(this) as () -> BiometricAuth)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val securitySettingsIntent: Lazy<Intent> = lazy(SecuritySettingsIntentFactory.instance as () -> Intent)

    /** The retry-or-sign-out dialog on screen, if any. */
    @JvmField
    var dialog: AlertDialog? = null

    /** The lock screen on screen, if any. */
    @JvmField
    var fragmentRef: WeakReference<LockScreenFragment>? = null

    internal val scope: CoroutineScope get() = coroutineScope

    internal val repository: AppLockRepository get() = appLockRepository

    internal val biometricKeystore: BiometricKeystore get() = lazyStatus

    init {
        // Main.immediate subscribes at once when made on the main thread, so that the foreground
        // entry of the first activity is not missed.
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(Dispatchers.Main.immediate) {
            // collectLatest cancels the handling of a state when a newer one arrives, so only the
            // latest lock state is acted on.
            appLockRepository.lockState.collectLatest(AppLockUiStateCollector(this@AppLockUi, null) as suspend (Any?) -> Unit)
        }
        coroutineScope.launch(Dispatchers.Main.immediate) {
            // Plain collect handles the statuses one after another, so each foreground check
            // finishes before the next one starts.
            FilteredLifecycleFlow(activityMonitor.activityForegroundStatus).collect { checkTimeout(it) }
        }
    }

    /** Whether the device has biometric hardware, so that the security settings can set it up. */
    fun isBiometricAvailable(): Boolean {
        // BIOMETRIC_WEAK asks about biometrics only, not device credentials, so a PIN alone does
        // not count here.
        val status = lazyStatus.status.lazyPrompt.value.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        // NONE_ENROLLED still counts as available because the hardware exists and a biometric can
        // be enrolled. No hardware, or any other status, gives false.
        return status == BiometricManager.BIOMETRIC_SUCCESS || status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    /** Signs the authorities out in the background; see [signOutAsync]. */
    fun signOutAuthorities(authorities: List<String>) {
        // The caller is not suspended. The sign-out, unlock and reload run later in coroutineScope
        // on the scope's own dispatcher.
        coroutineScope.launch { signOutAsync(this@AppLockUi, authorities) }
    }

    /** Shows the lock screen for a locked, signed-in session. */
    internal suspend fun handleResult(result: AppLockResult) = checkAppLockResult(this, result)

    /**
     * The biometric key was invalidated: covers the content with the lock screen, signs the
     * locked authorities out and shows the not-configured dialog.
     */
    internal suspend fun showAuthorities(authorities: List<String>) {
        // Only a Locked state has authorities to sign out. Any other state returns without
        // changing the screen.
        val state = repository.lockState.value as? AppLockState.Locked ?: return
        val activity = activityMonitor.getActivity()
        // The lock screen covers the content before the sign-out starts, so the content stays
        // hidden while the sign-out runs.
        showLockScreenFragment(activity)
        verifyAuthorities(authorities)
        // The dialog comes last, after signOutAsync has already unlocked the app and reloaded the
        // content.
        showLockScreen(activity, state, AppLockResult.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER)
    }

    /**
     * When a challenge can be issued for the lock, replaces the obscure screen by the lock screen
     * and asks for the biometric challenge; false when no challenge can be issued.
     */
    internal suspend fun showBiometricPrompt(
        activity: FragmentActivity,
        obscureDialog: ObscureScreenDialog,
        state: AppLockState.Locked
    ): Boolean {
        // The check comes before any screen change, so on false the obscure screen is still
        // showing when the caller takes over.
        if (!biometricAuth.value.canIssueChallenge(biometricRequest(state))) {
            return false
        }
        // Suspends until the lock screen's view exists. The obscure screen is dismissed only
        // afterwards, so the content is never uncovered in between.
        val controller = showLockScreenFragment(activity)
        obscureDialog.dismiss()
        // Issues the challenge without waiting for its result. BiometricResultHandler receives
        // that result later.
        retryBiometric(this, activity as AppCompatActivity, controller, state)
        return true
    }

    /** No challenge can unlock these authorities, so they are signed out. */
    internal suspend fun verifyAuthorities(authorities: List<String>) = signOutAsync(this, authorities)

    /** After the sign-out of a lock that no challenge could lift: the not-configured dialog. */
    internal fun showLockScreen(activity: FragmentActivity, state: AppLockState.Locked, result: AppLockResult) {
        // Any obscure screen is removed first so that it cannot hide the dialog. The safe call
        // does nothing when none is on screen.
        ObscureScreenDialog.find(activity)?.dismiss()
        showSignedOutDialogNoBiometricAvailable(activity as AppCompatActivity, state, result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun showSignedOutDialogNoBiometricAvailable(
        activity: AppCompatActivity,
        config: AppLockState.Locked,
        result: AppLockResult
    ) {
        // Launched on the main dispatcher because showing the dialog touches views.
        coroutineScope.launch(
            Dispatchers.Main,
            block = BiometricNotConfiguredDialogCoroutine(activity, this, config, result, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Shows the lock screen (or takes the one on screen) and returns it once its view exists. */
    private suspend fun showLockScreenFragment(activity: FragmentActivity): LockScreenFragment =
        suspendCoroutine { continuation ->
            val capture = ActivityRefCapture(this, safeContinuation(continuation))
            // A lock screen already on screen under the tag is reused and handed to the capture at
            // once, so repeated locks never stack two copies.
            val fragmentManager = activity.supportFragmentManager
            val shown = fragmentManager.findFragmentByTag(LockScreenFragment.TAG) as? LockScreenFragment
            if (shown != null) {
                capture.invoke(shown)
            } else {
                val fragment = LockScreenFragment()
                @Suppress("UNCHECKED_CAST")
                fragment.onShown = capture as (LockScreenFragment) -> Unit
                fragment.show(fragmentManager, LockScreenFragment.TAG)
            }
        }

    /**
     * The app-lock prompt: PIN, pattern or password may stand in for a biometric unless the lock
     * requires a biometric; bound to the biometric enrollment when the lock asks for that.
     */
    private fun biometricRequest(config: AppLockState.Locked) = BiometricRequest(
        appContext.getString(
            StringResources.biometric_challenge_app_lock_timeout_title_format,
            appContext.getString(StringResources.app_name)
        ),
        appContext.getString(StringResources.biometric_challenge_app_lock_timeout_negative_button),
        !config.isBiometricRequired,
        appContext.getString(StringResources.biometric_challenge_app_lock_timeout_description),
        config.isInvalidateOnBiometricConfigurationChange,
        0
    )

    companion object {
        /** Signs the authorities out, lifts the lock and loads the app content again. */
        @JvmStatic
        suspend fun signOutAsync(ui: AppLockUi, authorities: List<String>) {
            // The order matters. The authorities are signed out while the app is still locked, the
            // lock is lifted afterwards, and the reload comes last so it runs unlocked. If signOut
            // throws, neither the unlock nor the reload happens.
            ui.signOut(authorities)
            ui.appLockRepository.unlockApp()
            ui.onCancel()
        }

        /** Shows the lock screen over the current activity. */
        @JvmStatic
        suspend fun checkAppLockResult(ui: AppLockUi, result: AppLockResult) {
            // The activity is read at call time, so the lock appears over whichever activity the
            // monitor holds at that moment.
            val activity = ui.activityMonitor.getActivity()
            ui.showLockScreen(activity, result)
        }

        /** Asks for the biometric challenge over the lock screen; the result goes to [BiometricResultHandler]. */
        @JvmStatic
        fun retryBiometric(
            ui: AppLockUi,
            activity: AppCompatActivity,
            controller: LockScreenFragment,
            config: AppLockState.Locked
        ) {
            // A new handler for each challenge binds this activity, lock screen and lock settings
            // to that challenge's result.
            val handler = BiometricResultHandler(ui, activity, controller, config)
            // The request is rebuilt from the lock settings each time. The lambda adapts the
            // handler to the library's Transform callback type.
            ui.biometricAuth.value.issueChallenge(
                ui.biometricRequest(config),
                activity,
                Transform<BiometricAuth.BiometricResult, Unit> { handler.invoke(it) }
            )
        }

        /** The continuation that suspendCoroutine hands out, typed as ActivityRefCapture takes it. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> safeContinuation(continuation: Continuation<*>): T = continuation as T
    }
}
