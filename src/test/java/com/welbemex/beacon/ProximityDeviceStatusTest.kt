/*
 * Checks how the running plugin reacts when the device's Bluetooth or location is turned off. Each
 * test binds the plugin service and waits for its first message fetch, so the campaigns are
 * running before the change. It then sends the system broadcast for the change and checks the
 * prompt. With a ModuleActivity on top, the prompt is a dialog whose button starts the system's
 * Bluetooth enable request. With no activity built, the prompt is a notification under
 * location_service_status_notification_id.
 */
package com.welbemex.beacon

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.waitWhile
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The device's status while the plugin's campaigns run: Bluetooth turned off makes the screen on
 * top ask to turn it on (its button opens the system's Bluetooth request); location turned off with
 * no screen on top goes through the Play services settings check to its notification.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityDeviceStatusTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        // Every permission the campaigns need is granted, so the tests reach the device-status
        // checks rather than the permission prompts.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun bluetoothTurnedOffPromptsToTurnItOn() {
        // The device's location is on; its Bluetooth goes off later.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            // Location stays enabled, so the Bluetooth broadcast is the only status change the
            // service sees in this test.
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        // The built and resumed activity is the screen on top on which the Bluetooth dialog must
        // appear.
        val screen = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        // The fetch counter is shared across the class, so it is reset before waiting for this
        // test's first fetch.
        server.proximityFetches.set(0)
        bindProximityService()
        waitWhile { server.proximityFetches.get() == 0 }

        // This is the broadcast the system sends when the Bluetooth adapter changes state,
        // carrying STATE_OFF.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        // The dialog is shown asynchronously, so this polls until the latest dialog is a showing
        // AlertDialog.
        waitWhile { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(JBeaconStrings.bluetooth_service_disabled_dialog_message),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the button click posted before the started activity
        // is checked.
        ShadowLooper.idleMainLooper()
        // The activity is started from the screen, so it is peeked from the screen's shadow rather
        // than from the application's.
        waitWhile { shadowOf(screen).peekNextStartedActivity() == null }
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun locationTurnedOffInTheBackgroundPostsTheSettingsNotification() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location starts enabled, so the service's first checks pass and the campaigns can start.
        locations.setLocationEnabled(true)
        server.proximityFetches.set(0)
        bindProximityService()
        waitWhile { server.proximityFetches.get() == 0 }

        // Turning location off in the shadow changes no state by itself, so the providers-changed
        // broadcast below is what the system would send next.
        locations.setLocationEnabled(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // The notification is posted asynchronously under its fixed id, so the test polls for that
        // id.
        waitWhile { notifications.getNotification(BeaconIds.location_service_status_notification_id) == null }
        val notification = notifications.getNotification(BeaconIds.location_service_status_notification_id)
        // No activity is on top here, so the result is this notification rather than a dialog.
        assertEquals("Google Play services", shadowOf(notification).contentTitle)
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
