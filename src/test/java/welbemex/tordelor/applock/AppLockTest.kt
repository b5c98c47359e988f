/*
 * Drives the app lock of a running ModuleActivity through Robolectric. A login reply sets a 1 s
 * lock policy, the activity is stopped for longer than that, and on its return the lock screen and
 * a biometric prompt appear. One test answers the prompt successfully. The other cancels it twice,
 * using the retry dialog's buttons first to ask again and then to sign out. Because the app works
 * on other threads and through delayed main-looper messages, the helpers poll the lock state, the
 * lock fragment and the shadow's prompt and dialog, advancing the paused main looper while they
 * wait.
 */
package welbemex.tordelor.applock

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.api.LoginApiResponse
import app.dependencies.DependenciesHolder
import app.resources.StringResources
import keystore.AndroidKeyStoreStandIn
import lockscreen.LockScreenFragment
import login.LoginSessionManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import sitestub.StandInSiteServer
import welbemex.tordelor.activity.ModuleActivity
import welbemex.tordelor.applock.AppLockRepository.AppLockState
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import testhost.shownUrl

/**
 * The app lock on the running ModuleActivity, with a signed-in session on the stand-in site and the
 * lock policy of a login reply. The test plays the user's part at the device's biometric prompt
 * (Robolectric's BiometricPrompt shadow, under androidx.biometric's BiometricPrompt).
 */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun locksAfterTheTimeoutInTheBackgroundAndASuccessfulChallengeUnlocks() {
        // setup() takes the activity through create, start and resume, so it goes on to load the
        // site's home page.
        val controller = Robolectric.buildActivity(ModuleActivity::class.java).setup()
        val activity = controller.get()
        awaitPage(activity, "/home")

        // No lock policy: the background does not lock.
        controller.pause().stop()
        // 1.5 s in the background is longer than the 1 s timeout set later, so staying unlocked
        // here shows that no timeout applies without a policy.
        Thread.sleep(1500)
        controller.restart().resume()
        idle(10)
        assertEquals(AppLockState.Unlocked.instance, lockState())
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())

        loginReplyWithAppLock()
        lockInTheBackground(controller)

        // Back in the foreground: the lock screen covers the page and the challenge is asked for.
        awaitChallenge()
        assertNotNull(lockScreen(activity))
        // The shadow reports success for the prompt now showing. The lock state and the fragment
        // change afterwards, not at once, so the wait checks both.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitWhile { lockState() != AppLockState.Unlocked.instance || lockScreen(activity) != null }
        assertEquals(AppLockState.Unlocked.instance, lockState())
        assertNull(lockScreen(activity))
        awaitPage(activity, "/home")
    }

    @Test
    fun aDeclinedChallengeOffersRetryOrSignOut() {
        val controller = Robolectric.buildActivity(ModuleActivity::class.java).setup()
        val activity = controller.get()
        awaitPage(activity, "/home")
        loginReplyWithAppLock()
        lockInTheBackground(controller)
        awaitChallenge()

        // A user cancel leaves the app Locked and brings up the retry dialog rather than
        // unlocking.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        val dialog = awaitRetryDialog()
        assertTrue(lockState() is AppLockState.Locked)

        // Retry asks for the challenge again.
        val declined = ShadowBiometricPrompt.getCurrentPrompt()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitChallenge()
        assertNotSame(declined, ShadowBiometricPrompt.getCurrentPrompt())

        // Declined again, sign out lifts the lock and shows the site again.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        // The negative button signs out, which lifts the lock; the home page is then shown again.
        awaitRetryDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitWhile { lockState() != AppLockState.Unlocked.instance || lockScreen(activity) != null }
        assertEquals(AppLockState.Unlocked.instance, lockState())
        assertNull(lockScreen(activity))
        awaitPage(activity, "/home")
    }

    /** The site's login reply for the signed-in authority: a 1 s lock, biometric required, bound to the enrollment. */
    private fun loginReplyWithAppLock() {
        // appLockTimeout 1 is the limit that lockInTheBackground's 1.5 s sleep exceeds, and
        // userUniqueIdentifier main names the signed-in authority the policy applies to.
        val reply = LoginApiResponse.parse(
            """{"response": {"action": "login", "userUniqueIdentifier": "main", "appLockTimeout": 1,
                "appLockPolicy": true, "appLockPrompt": true}}"""
        )
        // The completion callback is empty, because the policy's effect is checked through the
        // lock state afterwards.
        LoginSessionManager.INSTANCE.handleLoginResponse(reply) {}
    }

    /** Longer in the background than the 1 s timeout locks the app; then back to the foreground. */
    private fun lockInTheBackground(controller: ActivityController<ModuleActivity>) {
        controller.pause().stop()
        Thread.sleep(1500)
        // The lock is checked while the activity is still stopped, before resume. The state's text
        // is the failure message, so a wrong state is named in the report.
        assertTrue(lockState().toString(), lockState() is AppLockState.Locked)
        controller.restart().resume()
    }

    /**
     * Reads the current value of the lock state flow on every call, from the provider
     * LoginSessionManager holds, so each poll sees the latest state.
     */
    private fun lockState() = LoginSessionManager.appLockProvider.invoke().lockState.value

    private fun lockScreen(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(LockScreenFragment.TAG)

    private fun awaitChallenge() {
        waitWhile { ShadowBiometricPrompt.getCurrentPrompt() == null }
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    private fun awaitRetryDialog(): AlertDialog {
        // Only a showing AlertDialog counts, because the shadow's latest dialog can be one already
        // dismissed until a new one appears.
        fun shown() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        waitWhile { shown() == null }
        val dialog = shown()!!
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The canceled-challenge message identifies this as the retry dialog rather than some
        // other alert.
        assertEquals(dialog.context.getString(StringResources.biometric_challenge_canceled_message), message)
        return dialog
    }

    /** Runs the main looper's due work (the lock UI's delays included) while the app's threads work. */
    private fun idle(tries: Int) = repeat(tries) {
        // The real sleep lets the app's threads run. idleFor then moves the paused main looper's
        // clock 100 ms on and runs what has come due, so each try gives 50 ms of real time and 100
        // ms of looper time.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Returns as soon as pending is false. After all tries it simply returns: with the default 100
     * tries that is about 5 s of real time and 10 s of looper time, and the caller's own assertion
     * reports the failure.
     */
    private fun waitWhile(tries: Int = 100, pending: () -> Boolean) {
        repeat(tries) {
            if (!pending()) return
            idle(1)
        }
    }

    private fun awaitPage(activity: Activity, path: String) {
        val url = server.rootUrl() + path
        // Compares the whole URL, root plus path, for example the server root followed by /home.
        waitWhile { shownUrl(activity) != url }
        assertEquals(url, shownUrl(activity))
    }

    companion object {
        private lateinit var server: StandInSiteServer

        /** The device's key store and the site, where the user is signed in, are up before the app starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Installed before any application starts, so the app's key store work already finds
            // it.
            AndroidKeyStoreStandIn.install()
            // A temporary copy of stubs/site-data.json, with its first authenticated flag turned
            // to true, makes the server treat the user as signed in while the file on disk stays
            // unchanged.
            val data = Files.createTempFile("site-data", ".json")
            Files.writeString(data, Files.readString(Paths.get("stubs/site-data.json"))
                .replaceFirst("\"authenticated\": false", "\"authenticated\": true"))
            // 8085 is the port of the manifest's TordelorURL, so the application reaches this
            // server.
            server = StandInSiteServer.start(data, 8085)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
