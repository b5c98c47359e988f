/*
 * Checks that entering a synced geofence shows that geofence's message. After the service binds
 * and its scheduled refresh shows that the messages are stored, the test sends the plugin's own
 * geofence PendingIntent the extras that Play services would add for a transition.
 * playServicesBroadcast builds those extras, which are a parcelled Geofence list, the transition
 * type and a triggering location. The test then reads the notifications on the "proximity"
 * channel.
 */
package com.welbemex.beacon

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Parcel
import com.google.android.gms.location.Geofence
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.waitWhile
import com.welbemex.beacon.playservicesgeofence.GeofenceBroadcastReceiver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.StandInSiteServer
import testhost.startStandInServer

/**
 * Geofences in the running plugin: the test sends the broadcast that Play services sends to the
 * plugin's pending intent when the device enters a registered geofence.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityGeofenceTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun enteringTheGeofenceShowsItsMessage() {
        // Binding the service starts the message sync. The refresh work is scheduled only once the
        // messages are stored.
        bindProximityService()
        // The messages are stored and their geofences handed to Play services.
        waitWhile { ProximityTestHost.refreshWork().isEmpty() }

        // The request id must match the synced geofence's id, "geofence-campus", for the plugin to
        // find the message.
        playServicesBroadcast(Geofence.GEOFENCE_TRANSITION_ENTER, "geofence-campus")
        waitWhile { messageNotifications().isEmpty() }
        assertEquals(listOf("You are on campus"), messageNotifications().map { shadowOf(it).contentTitle })
    }

    /** What Play services sends to the registered pending intent for a geofence transition. */
    private fun playServicesBroadcast(transition: Int, requestId: String) {
        // The triggering location below is 0.0001° off in each coordinate, which is about 11 m
        // north and 8 m east, well inside the 250 m radius.
        val geofence = Geofence.Builder().setRequestId(requestId).setCircularRegion(42.3770, -71.1167, 250f)
            .setTransitionTypes(transition).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // Play services carries each geofence as its parcel bytes, so the Geofence is written to a
        // Parcel and marshalled into a byte array.
        val parcel = Parcel.obtain()
        (geofence as android.os.Parcelable).writeToParcel(parcel, 0)
        val geofences = arrayListOf(parcel.marshall())
        // The parcel is recycled only after marshall() has copied its bytes out.
        parcel.recycle()
        val location = Location("fused").apply { latitude = 42.3771; longitude = -71.1166 }
        // The same request code and component as the plugin's registration give back its
        // PendingIntent. It must be mutable so that the extras of the Intent passed to send() are
        // filled in.
        val registered = PendingIntent.getBroadcast(app, BeaconIds.play_services_geofence_broadcast_receiver_pending_intent,
            Intent(app, GeofenceBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // These are the extra keys that Play services' GeofencingEvent reads the transition,
        // geofence list and triggering location from.
        registered.send(app, 0, Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
            .putExtra("com.google.android.location.intent.extra.triggering_location", location))
    }

    /**
     * Message notifications are told apart from the plugin's other notifications by the
     * "proximity" channel.
     */
    private fun messageNotifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == "proximity" }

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
