/*
 * Checks a beacon message's notification from showing to tapping. After the beacon is entered and
 * ranged, the test checks the notification's title, text and large icon. It then checks the view
 * that the server recorded as a uuid, device id and time, and finally replays the tap through
 * ProximityActivity to ModuleActivity. The server's recorded views are cleared before each test,
 * because all the tests of the class share one server.
 */
package com.welbemex.beacon

import android.Manifest
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.comeNearTheBeacon
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.messageNotifications
import com.welbemex.beacon.ProximityTestHost.waitWhile
import app.dependencies.DependenciesHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.StandInSiteServer
import welbemex.tordelor.activity.ModuleActivity
import testhost.startStandInServer

/**
 * A proximity message's notification in the running plugin: its title, body and image, the view
 * report sent to the messaging API, and its tap, which opens the message's link in the app.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityNotificationTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
        // Scanning must be bindable before the plugin service starts monitoring the beacon.
        ProximityTestHost.enableBeaconScanning()
        // Views from earlier tests on the shared server would break the single() check below.
        server.proximityViews.clear()
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun theNotificationShowsTheMessageReportsItsViewAndItsTapOpensTheLink() {
        bindProximityService()
        comeNearTheBeacon()
        // This allows 200 tries, twice the default, for the notification to appear.
        waitWhile(200) { messageNotifications().isEmpty() }
        val notification = messageNotifications().single()
        assertEquals("Welcome to the library", shadowOf(notification).contentTitle)
        assertEquals("Show this at the desk for a coffee", shadowOf(notification).contentText)
        // The notification must carry a large icon, which is the message's image.
        assertNotNull(notification.getLargeIcon())

        // The view is reported for the message, the device and the time it was shown.
        waitWhile { server.proximityViews.isEmpty() }
        // The reported device must be the device id of the app's current messaging registration.
        val deviceId = DependenciesHolder.instance.appDataRepository().contentState.value!!.deviceId
        // The server records each view as a space-separated "uuid device time"; for example,
        // "6f1c… abc 2024-…Z" splits into three parts.
        val (uuid, device, viewedAt) = server.proximityViews.single().split(" ")
        assertEquals("6f1c0a52-8a3e-4c0e-9b1a-1f2d3c4b5a60", uuid)
        assertEquals(deviceId, device)
        // The time must be in ISO-8601 UTC form, with a four-digit year, two-digit month and day,
        // "T", and a trailing "Z".
        assertTrue(viewedAt, viewedAt.matches(Regex("\\d{4}-\\d\\d-\\d\\dT.*Z")))

        // Its tap opens ProximityActivity with the message, which opens the link on the main screen.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        // Building and setting up the activity with the tapped intent runs what the tap would run.
        // The activity must finish itself at once.
        val prompts = Robolectric.buildActivity(ProximityActivity::class.java, tapped).setup().get()
        assertTrue(prompts.isFinishing)
        // The next activity is taken from the application's shadow, so ProximityActivity started
        // it from the app context.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ModuleActivity::class.java.name, opened.component!!.className)
        // The message's link is resolved against the server's root URL and passed in the "url"
        // extra.
        assertEquals("${server.rootUrl()}/events", opened.getStringExtra("url"))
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
