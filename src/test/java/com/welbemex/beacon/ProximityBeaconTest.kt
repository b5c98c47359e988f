package com.welbemex.beacon

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.waitWhile
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.StandInSiteServer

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
        // The device scans Bluetooth LE; binding AltBeacon's scanning service creates it.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val scanning = Intent(app, org.altbeacon.beacon.service.BeaconService::class.java)
        val scanner = Robolectric.buildService(org.altbeacon.beacon.service.BeaconService::class.java, scanning).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(scanning, scanning.component, scanner.onBind(scanning))
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun aBeaconEnterShowsItsMessageOnceWithinItsCooldown() {
        bindProximityService()
        val manager = BeaconManager.getInstanceForApplication(app)
        waitWhile { manager.monitoredRegions.isEmpty() || manager.monitoringNotifiers.isEmpty() }
        val region = manager.monitoredRegions.single()
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", region.id1.toString())

        // The phone enters the region and ranges the beacon a metre or so away.
        manager.monitoringNotifiers.forEach { it.didEnterRegion(region) }
        waitWhile { manager.rangedRegions.isEmpty() }
        manager.rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon(rssi = -59)), region) }
        waitWhile(150) { messageNotifications().isEmpty() }
        assertEquals(listOf("Welcome to the library"), messageNotifications().map { shadowOf(it).contentTitle })

        // Ranged again within the message's hour: no second notification.
        notifications().cancelAll()
        manager.rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon(rssi = -59)), region) }
        waitWhile(30) { messageNotifications().isEmpty() }
        assertTrue(messageNotifications().isEmpty())
    }

    private fun beacon(rssi: Int): Beacon = Beacon.Builder()
        .setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2")
        .setTxPower(-59).setRssi(rssi).build()

    private fun notifications() = app.getSystemService(NotificationManager::class.java)!!

    private fun messageNotifications() =
        shadowOf(notifications()).allNotifications.filter { shadowOf(it).contentTitle != null && it.channelId == "proximity" }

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
