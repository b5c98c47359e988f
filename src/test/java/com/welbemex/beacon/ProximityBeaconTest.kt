/*
 * Checks that a beacon's message is notified only once within its cooldown while the plugin
 * service runs. Before each test, the app's providers are created, the location, Bluetooth scan
 * and notification permissions are granted, and AltBeacon's scanning service is made bindable. The
 * test then binds the plugin service and plays the region entry and ranging through
 * ProximityTestHost. It reads the result from the notifications on the "proximity" channel. One
 * server serves the synced messages for the whole class, and endProcess clears the process state
 * after each test.
 */
package com.welbemex.beacon

import android.Manifest
import android.app.NotificationManager
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.comeNearTheBeacon
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.messageNotifications
import com.welbemex.beacon.ProximityTestHost.rangeTheBeacon
import com.welbemex.beacon.ProximityTestHost.waitWhile
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.StandInSiteServer
import testhost.startStandInServer

/**
 * Beacons in the running plugin: the synced beacon becomes an AltBeacon monitored region, and the
 * test plays AltBeacon's callbacks (entering the region, ranging the beacon) as its scanner would.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityBeaconTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
        // This comes before bindProximityService so that a created BeaconService already answers
        // when the plugin's BeaconManager binds for scanning.
        ProximityTestHost.enableBeaconScanning()
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun aBeaconEnterShowsItsMessageOnceWithinItsCooldown() {
        bindProximityService()
        val region = comeNearTheBeacon()
        // The message reaches the notification manager asynchronously, so this polls until the
        // first notification appears.
        waitWhile { messageNotifications().isEmpty() }
        assertEquals(listOf("Welcome to the library"), messageNotifications().map { shadowOf(it).contentTitle })

        // Ranged again within the message's hour: no second notification.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // Clearing all notifications first means any notification seen after this second ranging
        // can only be a repeat of the message.
        rangeTheBeacon(region)
        // The wait is only 30 tries because a repeat is not expected; the check below needs the
        // list to still be empty afterwards.
        waitWhile(30) { messageNotifications().isEmpty() }
        assertTrue(messageNotifications().isEmpty())
    }

    companion object {
        /**
         * All tests of the class share this server; startServer assigns it before the first test
         * runs.
         */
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
