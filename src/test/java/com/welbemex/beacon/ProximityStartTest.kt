/*
 * Checks the plugin's permission flow from its first start. When location is not granted, the
 * bound service posts the location_permission_notification_id notification. Its content intent
 * opens ProximityActivity, which shows a rationale dialog and then makes the system request. The
 * pause and resume calls stand in for the return from each system dialog. Granting everything
 * starts the campaigns, which shows as a message fetch. Refusing is recorded in the plugin's
 * preferences, and later prompt screens then offer only the app's settings page.
 */
package com.welbemex.beacon

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.welbemex.beacon.ProximityTestHost.acceptRationale
import com.welbemex.beacon.ProximityTestHost.answerPermissionRequest
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.waitWhile
import com.welbemex.beacon.dependencies.ProximityDependencies
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sitestub.StandInSiteServer
import welbemex.tordelor.activity.ModuleActivity
import testhost.startStandInServer

/**
 * The proximity plugin's start in the running app: the Application's plugin scan binds the plugin
 * service; without the location permissions it posts the notification that opens ProximityActivity,
 * whose prompts ask for them (the test answers the system's permission dialogs as the user would).
 */
@RunWith(RobolectricTestRunner::class)
class ProximityStartTest {

    @Before
    fun createProviders() = ProximityTestHost.createProviders()

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun thePermissionNotificationLeadsToThePromptsAndTheGrantStartsTheCampaigns() {
        // Notifications are allowed; the service asks from the screen on top, then notifies.
        server.proximityFetches.set(0)
        // Only notifications are allowed, so the location permissions are missing and the service
        // has something to ask for.
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val service = bindProximityService()
        Robolectric.buildActivity(ModuleActivity::class.java).setup()
        // The notification is posted asynchronously, so awaitPermissionNotification polls for its
        // id.
        val notification = awaitPermissionNotification()
        assertEquals("Tordelor needs your location", shadowOf(notification).contentTitle)

        // Its tap opens ProximityActivity: the rationale, then the system's request.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        // The controller is kept so that the later pause and resume calls can drive the same
        // activity instance.
        val controller = Robolectric.buildActivity(ProximityActivity::class.java, tapped).setup()
        val prompts = controller.get()
        acceptRationale("Tordelor needs your location to show messages near you.")
        // The first system request asks for fine location, then coarse location and both Bluetooth
        // permissions, in that order; answerPermissionRequest asserts that exact list.
        answerPermissionRequest(prompts, Manifest.permission.ACCESS_FINE_LOCATION, granted = true,
            also = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        // Back from the system's dialog, the background location is asked for the same way.
        controller.pause().resume()
        acceptRationale("Tordelor needs your location all the time to show messages near you.")
        answerPermissionRequest(prompts, Manifest.permission.ACCESS_BACKGROUND_LOCATION, granted = true)
        // With both location grants given but before the next resume, no fetch has happened yet.
        assertEquals(0, server.proximityFetches.get())
        // Resuming lets the activity see that everything is granted.
        controller.pause().resume()

        // Everything is granted: the screen closes and the campaigns run, which fetch the messages.
        assertTrue(prompts.isFinishing)
        waitWhile { server.proximityFetches.get() == 0 }
        // The counter was reset at the start of this test, so any count above zero comes from this
        // grant.
        assertTrue(server.proximityFetches.get() > 0)

        // The service's next start clears the notification.
        service.onStartCommand(null, 0, 1)
        // With the permissions granted, the service's start removes its permission notification.
        assertNull(permissionNotification())
    }

    @Test
    fun refusalsAreRecordedAndThenOnlyTheSettingsAreOffered() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val service = bindProximityService()
        Robolectric.buildActivity(ModuleActivity::class.java).setup()
        // The tapped intent is kept so that a second ProximityActivity can be opened with it
        // later.
        val tapped = shadowOf(awaitPermissionNotification().contentIntent).savedIntent

        val controller = Robolectric.buildActivity(ProximityActivity::class.java, tapped).setup()
        acceptRationale("Tordelor needs your location to show messages near you.")
        // Refusing applies to the whole first request, so coarse location and both Bluetooth
        // permissions are denied along with fine location.
        answerPermissionRequest(controller.get(), Manifest.permission.ACCESS_FINE_LOCATION, granted = false,
            also = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        val preferences = ProximityDependencies.getDependencies(app).permissions.getPreferences()
        // The defaults passed to getBoolean are the opposite of the expected values, so each
        // assertion fails if the key was never written.
        assertTrue(preferences.getBoolean("locationPermissionDenied", false))
        assertFalse(preferences.getBoolean("foregroundCanRequestLocationPermissionAgain", true))
        // Bluetooth scanning is asked for on its own; refused too, the screen closes.
        controller.pause().resume()
        acceptRationale("Tordelor needs to scan for nearby devices to show messages near you.")
        answerPermissionRequest(controller.get(), Manifest.permission.BLUETOOTH_SCAN, granted = false)
        // The Bluetooth refusal is recorded under its own key, separately from the location keys.
        assertFalse(preferences.getBoolean("canRequestBluetoothScanPermissionAgain", true))
        controller.pause().resume()
        // After both refusals, resuming finds nothing left to ask, so the activity finishes.
        assertTrue(controller.get().isFinishing)

        // The service no longer notifies, and the next prompt screen offers the settings instead.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // The notifications were cleared just above, so a null below means this start posted
        // nothing.
        service.onStartCommand(null, 0, 2)
        assertNull(permissionNotification())
        // The same tapped intent now opens straight into the settings dialog, with no rationale
        // first.
        val again = Robolectric.buildActivity(ProximityActivity::class.java, tapped).setup().get()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message is read from the framework's message TextView, as in
        // acceptRationale.
        assertEquals("To show messages near you, allow Tordelor to use your location in Settings.",
            settings.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's posted work must run before the started activity is read.
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(again).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The settings page is opened for this app through a "package:" URI built from its package
        // name.
        assertEquals("package:${app.packageName}", opened.dataString)
    }

    /**
     * Returns null when the service has posted nothing under the permission notification's id.
     */
    private fun permissionNotification() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(BeaconIds.location_permission_notification_id)

    private fun awaitPermissionNotification(): android.app.Notification {
        // The wait ends once the notification exists, so the !! below is reached only with one
        // present.
        waitWhile { permissionNotification() == null }
        return permissionNotification()!!
    }

    companion object {
        private lateinit var server: StandInSiteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
