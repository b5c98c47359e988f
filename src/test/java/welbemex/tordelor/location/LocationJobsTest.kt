/*
 * Exercises the app's location features end to end against the StandInSiteServer, with
 * Robolectric's LocationManager shadow acting as the device's network provider. Each test places a
 * Device and starts ModuleActivity. It then checks the query strings the server records per path,
 * the devices registered per site, and the dialogs, tabs and WebView script replies the app shows.
 * Positions reach the app only when a test calls Device.simulate, and the shadow hands a fix only
 * to the listeners present at that moment, so the waits call it on every try. tearDown resets
 * Koin, DependenciesHolder and AppConfig's held preferences, so a site switched in one test does
 * not carry into the next.
 */
package welbemex.tordelor.location

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dependencies.DependenciesHolder
import app.tordelor.net.LaunchUrlRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.AppConfig
import menu.Menu
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowLooper
import site.TordelorSite
import sitestub.StandInSiteServer
import welbemex.tordelor.R
import welbemex.tordelor.activity.ModuleActivity
import testhost.awaitStarted
import testhost.waitWhile
import testhost.views
import testhost.shownWebView
import testhost.awaitPageAt
import testhost.startStandInServer

/**
 * The device's location through the running app against the stand-in site server: the locate-site
 * prompt and the site switch it leads to, the five-minute location cache, the location-settings
 * request and the legacy menus. Robolectric's location shadows give the device's position.
 */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    /**
     * The server lives for the whole class and keeps the last query per path, so clearing
     * lastQueries keeps an earlier test's lat from satisfying a wait here.
     */
    @Before
    fun forgetEarlierRequests() = server.lastQueries.clear()

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
        // The app keeps its API replies in preferences it holds for the process; the next test
        // is a new app (a switched site's replies would otherwise be its saved ones).
        AppConfig.appPreferences = null
    }

    @Test
    fun nearTheOtherSiteGroupThePromptOffersItsSiteAndConfirmSwitchesToIt() {
        // 48.14, 11.58 is near the other site group, so the locate-site lookup should lead to an
        // offer of the South site.
        val device = deviceAt(48.14, 11.58)
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        // Reads the id from the current content state; it stays null until the app has registered
        // with the site.
        fun deviceId() = DependenciesHolder.instance.appDataRepository().contentState.value?.deviceId
        waitWhile { deviceId() == null }
        val onMain = deviceId()!!
        // The main site's registrations are listed under the empty path.
        assertTrue(onMain in server.registeredDevices(""))
        var shown: AlertDialog? = null
        // Each try reports the position again, since the app's listener may register after an
        // earlier report, and keeps whichever dialog is showing.
        waitWhile(100) { device.simulate(); shown = prompt(); shown == null }
        val prompt = shown!!
        assertEquals("Switch to South?", prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The switch names the South site from the site list, so the confirm click waits until the
        // list has loaded.
        awaitSites()
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitPage(activity, "/south/home")
        assertEquals(listOf("South home", "Campus map"), tabTitles(activity))
        // South's menus come from its own path, so this key shows the menus were fetched from the
        // new site.
        assertTrue(server.lastQueries.containsKey("/south/tordelor/menus2.json"))
        // The device left the main site and is registered on the new one.
        waitWhile { deviceId() !in server.registeredDevices("/south") || onMain in server.registeredDevices("") }
        assertTrue(deviceId() in server.registeredDevices("/south"))
        assertTrue(onMain !in server.registeredDevices(""))
        // The choice is kept: the next start opens the new site.
        assertEquals(server.rootUrl() + "/south", launchUrls().resolveLaunchUrl())
    }

    @Test
    fun noPromptNearTheSitesOwnGroupUpdatesPauseInTheBackgroundAndCancelOpensItsUrl() {
        // 52.52, 13.4 lies within the main site's own group, so no switch prompt is expected.
        val device = deviceAt(52.52, 13.4)
        val controller = Robolectric.buildActivity(ModuleActivity::class.java).setup()
        val activity = controller.get()
        awaitPage(activity, "/home")
        // The lat in the query is text, so the test compares the string 52.52.
        waitWhile(100) { device.simulate(); locatedAt() != "52.52" }
        assertEquals("52.52", locatedAt())
        // 20 tries give a prompt time to appear; the assertion that follows checks that none did.
        waitWhile(20) { prompt() == null }
        assertEquals(null, prompt())

        // In the background the device's moves are not followed; back in front they are, also
        // after longer than a lookup waits for its first fix (ten seconds).
        controller.pause().stop()
        device.moveTo(48.14, 11.58)
        waitWhile(110) { device.simulate(); locatedAt() == "52.52" }
        assertEquals("52.52", locatedAt())
        // Back in front, the app follows the device again and finds the moved position, which is
        // near the other group and brings the prompt.
        controller.start().resume()
        waitWhile(100) { device.simulate(); prompt() == null }
        assertEquals("48.14", locatedAt())

        // Cancel stays on the site and opens the cancel URL.
        prompt()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The cancel URL opens in a DialogFragment tagged content_dialog whose view holds a
        // WebView.
        fun modal() = activity.supportFragmentManager.findFragmentByTag("content_dialog") as? DialogFragment
        waitWhile(100) { modal()?.view?.let { views(it).filterIsInstance<WebView>().firstOrNull() } == null }
        val page = views(modal()!!.requireView()).filterIsInstance<WebView>().first()
        // The page is loaded with loadDataWithBaseURL, and its base URL shows that the cancel URL
        // was the site's /home.
        waitWhile { shadowOf(page).lastLoadDataWithBaseURL == null }
        assertEquals(server.rootUrl() + "/home", shadowOf(page).lastLoadDataWithBaseURL.baseUrl)
        // The main site's tabs are still there, so cancelling did not switch sites.
        assertEquals(listOf("Home", "Inbox"), tabTitles(activity))
    }

    @Test
    fun theOneShotPositionAwaitsThePermissionAndServesASiteSwitchLinkFromTheCache() {
        // granted = false leaves both location permissions ungranted, so the app has to ask before
        // its first lookup.
        val device = deviceAt(52.52, 13.4, granted = false)
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        // The app asks for the foreground location permission before it looks the device up.
        answerPermission(activity, granted = true)
        // The sites request carries the one-shot position's lat of 52.52 once the permission is
        // granted.
        waitWhile(100) { device.simulate(); server.lastQueries["/tordelor/sites.json"]?.get("lat") != "52.52" }
        assertEquals("52.52", server.lastQueries["/tordelor/sites.json"]!!["lat"])

        // The device moves: the continuous lookup follows it, the one-shot position is kept.
        device.moveTo(52.6, 13.5)
        waitWhile(100) { device.simulate(); locatedAt() != "52.6" }
        awaitSites()
        val webView = shownWebView(activity)!!
        // The link, with _renvitro_type=site and _renvitro_siteswitch=south-main, is handed to the
        // page's WebViewClient as a tapped link would be, and leads to the switch to /south.
        val link = "${server.rootUrl()}/south?_renvitro_type=site&_renvitro_siteswitch=south-main"
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
        awaitPage(activity, "/south/home")
        assertEquals(listOf("South home", "Campus map"), tabTitles(activity))
        waitWhile { server.lastQueries["/south/tordelor/sites.json"] == null }
        // Within five minutes the new site gets the position found first, with no new lookup.
        assertEquals("52.52", server.lastQueries["/south/tordelor/sites.json"]!!["lat"])
    }

    @Test
    fun withoutAFixInTimeTheLookupsReportTheTimeoutAndALaterFixStillReachesThePage() {
        val device = deviceAt(52.52, 13.4)
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        fun reply() = shadowOf(webView).lastEvaluatedJavascript
        // Starts a kgobridge geolocation watch with statusCallback=41. The app answers by
        // evaluating JavaScript that calls nativeAPICallback with that id.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/watch?statusCallback=41")

        // The device reports nothing for ten seconds: the one-shot lookup gives up, so the sites
        // are asked for without a position, and the page hears error 254. (The page's lookup
        // waits on the main looper's clock, which goes on here as time passes.)
        waitWhile(150) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); reply()?.contains("nativeAPICallback(41,") != true || server.lastQueries["/tordelor/sites.json"] == null }
        // An error fills the callback's second argument; a position comes as the third, with null
        // before it, as the last assertion shows.
        assertTrue(reply()!!.startsWith("tordelor.nativeAPICallback(41, {\"code\":254,"))
        // The sites request made after the timeout has no lat parameter at all.
        assertEquals(null, server.lastQueries["/tordelor/sites.json"]!!["lat"])
        // The watch goes on: a fix that comes later reaches the page.
        waitWhile(100) { device.simulate(); reply()?.contains("nativeAPICallback(41, null,") != true }
        assertEquals("tordelor.nativeAPICallback(41, null, {\"latitude\":52.52,\"longitude\":13.4})", reply())
    }

    @Test
    fun thePagesMediumAccuracyWatchAsksToTurnLocationOnAndGetsItsErrorOrItsPosition() {
        // With the permission missing and the network provider off, a watch needs both the
        // permission and the location-on step before it can report a position.
        val device = deviceAt(52.52, 13.4, granted = false, networkOn = false)
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        val client = shadowOf(webView).webViewClient
        // Reports the position on every try until the last evaluated script is a callback for id,
        // then returns that script.
        fun reply(id: Int): String? {
            waitWhile(100) { device.simulate(); shadowOf(webView).lastEvaluatedJavascript?.contains("nativeAPICallback($id,") != true }
            return shadowOf(webView).lastEvaluatedJavascript
        }
        val asking = activity.getString(R.string.location_services_rqrd_body)
        // The dialog is recognised by the location_services_rqrd_body text. shownBefore skips a
        // dialog already answered, since it can stay the latest showing one until the next
        // appears.
        fun locationDialog(shownBefore: AlertDialog? = null): AlertDialog {
            fun shown() = prompt()?.takeIf { it !== shownBefore && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == asking }
            waitWhile { shown() == null }
            return shown()!!
        }

        // The permission is refused: the page gets error 254 (location unavailable).
        client.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/watch?statusCallback=30")
        // The refused request is kept so that answerPermission can tell the next request apart
        // from it.
        val refused = answerPermission(activity, granted = false)
        assertTrue(reply(30)!!.startsWith("tordelor.nativeAPICallback(30, {\"code\":254,"))

        // The next watch asks again and gets it. Location is off: the user goes on without
        // turning it on, declines the page's own
        // request too, and the page gets error 254 (location unavailable).
        client.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/watch?statusCallback=31")
        answerPermission(activity, granted = true, askedBefore = refused)
        val turnOn = locationDialog()
        // The first negative click declines the app's turn-on dialog. A second dialog with the
        // same text follows for the page's own request, and declining that too gives error 254.
        turnOn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        locationDialog(turnOn).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(reply(31)!!.startsWith("tordelor.nativeAPICallback(31, {\"code\":254,"))

        // The user turns location on in the settings: the page gets the position.
        client.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/watch?statusCallback=32")
        locationDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts the system's location-source settings. The test turns the
        // network provider on and returns RESULT_CANCELED, so the position that follows shows the
        // app goes by the provider's state rather than the result code.
        val settings = awaitStarted(activity) { it.action == android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        device.locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals("tordelor.nativeAPICallback(32, null, {\"latitude\":52.52,\"longitude\":13.4})", reply(32))
    }

    @Test
    fun theLegacyMenusReachTordelorSiteAndItsListeners() {
        // The site's state is static: other tests have set the count that the pages report.
        TordelorSite.unreadMessageCount = null
        // A blocking queue collects the menus, whatever thread the listener is called on, and the
        // test polls it with a timeout.
        val updates = java.util.concurrent.LinkedBlockingQueue<Menu>()
        val listener = object : TordelorSite.SiteListener {
            override fun navigationMenuUpdate(menu: Menu?) {}
            override fun userMenuUpdate(menu: Menu?) { menu?.let(updates::add) }
        }
        TordelorSite.listeners.add(listener)
        // The listener is removed in finally, so a failing assertion does not leave it attached to
        // the static site for later tests.
        try {
            val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
            awaitPage(activity, "/home")
            // The page's unread count is new to the site, which fetches its legacy user menu.
            val menu = updates.poll(15, java.util.concurrent.TimeUnit.SECONDS)!!
            assertEquals("Me", menu.json["title"].asText())
            // The legacy menus.json request asked for the user menu.
            assertEquals("user", server.lastQueries["/tordelor/menus.json"]!!["menu"])
            assertTrue(TordelorSite.userMenu === menu)
            assertEquals("2", TordelorSite.unreadMessageCount)
        } finally {
            TordelorSite.listeners.remove(listener)
        }
    }

    /**
     * The latest dialog, returned only while it is still showing.
     */
    private fun prompt(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /** The device's position as the network provider reports it. */
    private class Device(val locations: ShadowLocationManager, latitude: Double, longitude: Double) {
        /**
         * Starts at the current wall-clock time, and each moveTo adds a minute, so every new fix
         * is newer than the one before.
         */
        private var position = fix(latitude, longitude, System.currentTimeMillis())

        private fun fix(latitude: Double, longitude: Double, time: Long) =
            Location(LocationManager.NETWORK_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = time }

        /** Reports the position again (to the listeners that have come since). */
        fun simulate() = locations.simulateLocation(Location(position))

        /** A new position, a minute later. */
        fun moveTo(latitude: Double, longitude: Double) {
            position = fix(latitude, longitude, position.time + 60_000)
        }
    }

    /**
     * Grants both location permissions unless granted is false and sets whether the network
     * provider is on. The position is reported only later, through simulate.
     */
    private fun deviceAt(latitude: Double, longitude: Double, granted: Boolean = true, networkOn: Boolean = true): Device {
        val app = RuntimeEnvironment.getApplication()
        if (granted) grant()
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, networkOn)
        return Device(locations, latitude, longitude)
    }

    /** Answers the app's next location permission request, as the user would. */
    private fun answerPermission(activity: Activity, granted: Boolean, askedBefore: Any? = null): Any {
        // Waits for a request that is new. lastRequestedPermission keeps returning the earlier
        // request, so askedBefore is compared by identity.
        waitWhile { shadowOf(activity).lastRequestedPermission.let { it == null || it === askedBefore } }
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        if (granted) grant()
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Gives the same answer for every requested permission, as the system's result would.
        // grant() runs first so that later permission checks agree with a positive answer.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
        return asked
    }

    /**
     * Grants fine and coarse location to the application as a whole.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Waits for the site list, which the site-switch links name their sites from. */
    private fun awaitSites() {
        waitWhile { DependenciesHolder.instance.appDataRepository().sitesResponse.value == null }
    }

    /** The latitude of the last locate-site lookup. */
    private fun locatedAt(): String? = server.lastQueries["/tordelor/locatesite.json"]?.get("lat")

    /**
     * Builds a LaunchUrlRepository from the manifest's metadata and the preferences opened with a
     * null name, the same inputs the app resolves its launch URL from.
     */
    private fun launchUrls(): LaunchUrlRepository {
        val app = RuntimeEnvironment.getApplication()
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        return LaunchUrlRepository(meta, app.getSharedPreferences(null as String?, Context.MODE_PRIVATE))
    }

    private fun tabTitles(activity: Activity): List<String> {
        // The window must hold exactly one BottomNavigationView, or single() throws.
        val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().single().menu
        return (0 until tabs.size()).map { tabs.getItem(it).title.toString() }
    }

    private fun awaitPage(activity: Activity, path: String) = awaitPageAt(activity, server.rootUrl() + path)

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
