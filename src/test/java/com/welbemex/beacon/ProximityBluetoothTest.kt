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

/**
 * Bluetooth turned off while the plugin's campaigns run: the screen on top asks to turn it on, and
 * its button opens the system's Bluetooth request.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityBluetoothTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun bluetoothTurnedOffPromptsToTurnItOn() {
        // The device's location is on; its Bluetooth goes off later.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        val screen = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        server.proximityFetches.set(0)
        bindProximityService()
        waitWhile { server.proximityFetches.get() == 0 }

        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        waitWhile { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(JBeaconStrings.bluetooth_service_disabled_dialog_message),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        waitWhile { shadowOf(screen).peekNextStartedActivity() == null }
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).nextStartedActivity.action)
    }

    companion object {
        private lateinit var server: StandInSiteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ProximityTestHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
