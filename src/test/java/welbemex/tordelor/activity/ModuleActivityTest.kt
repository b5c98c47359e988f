package welbemex.tordelor.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.dependencies.DependenciesHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sitestub.StandInSiteServer
import toolbar.ToolbarViewModel
import com.welbemex.qrscanner.QRScannerActivity
import com.welbemex.beacon.ProximityPluginService
import welbemex.tordelor.R
import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.cookies.AppExitCookieCleanupService
import java.util.concurrent.TimeUnit
import testhost.awaitStarted
import testhost.waitWhile
import testhost.views
import testhost.shownWebView
import testhost.shownUrl
import config.AppConfig
import testhost.awaitPageAt
import testhost.startStandInServer
import testhost.OnlineConnectivityManager
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen against the stand-in site server that the manifest's TordelorURL names. */
@RunWith(RobolectricTestRunner::class)
class ModuleActivityTest {

    /**
     * The activity's start fills Koin and DependenciesHolder; both are cleared so the next test's
     * activity builds its own.
     */
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun showsTheHomeTabWithItsTitleTabsAndMenu() {
        // No url extra, so the activity opens its home page.
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")

        // The test stands in for the browser engine: it reports the page as loaded, with its title.
        val webView = shownWebView(activity)!!
        // Robolectric loads nothing, so the test reports the page as finished, which is what
        // passes its title on.
        shadowOf(webView).webViewClient.onPageFinished(webView, server.rootUrl() + "/home")
        // Its title reaches the toolbar; the site config's navbar image stands in its place.
        val toolbar = DependenciesHolder.instance.navigationState().stateB.value as ToolbarViewModel
        // Idles the main looper until the title arrives, at most 50 times, with no sleeping
        // between tries.
        repeat(50) { if (toolbar.title.value == null) ShadowLooper.idleMainLooper() }
        assertEquals(webView.title, toolbar.title.value)
        assertTrue(activity.findViewById<View>(R.id.toolbar_image)!!.isShown)

        val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().single().menu
        assertEquals(listOf("Home", "Inbox"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val menu = views(activity.findViewById<View>(R.id.navigation_menu_container)!!).filterIsInstance<TextView>().map { it.text.toString() }
        // The message lists the whole menu when an entry is missing.
        assertTrue(menu.toString(), menu.containsAll(listOf("Browse", "News", "Events")))
    }

    @Test
    fun urlExtraOpensItsPageBackReturnsAndPluginResultOpensItsUrl() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("url", "${server.rootUrl()}/news")
        val controller = Robolectric.buildActivity(ModuleActivity::class.java, intent).setup()
        // The url extra puts /news above the home root, so one back press returns to /home.
        val activity = controller.get()
        awaitPage(activity, "/news")

        activity.onBackPressed()
        awaitPage(activity, "/home")

        // A plugin hands back a url (result 111), which opens in the current tab.
        activity.startActivityForResult(Intent("plugin"), 45)
        // Robolectric matches the given intent to the one started for a result, giving request
        // code 45. Code 111 with a "url" extra is what a plugin such as the QR scanner returns.
        shadowOf(activity).receiveResult(Intent("plugin"), 111, Intent().putExtra("url", "${server.rootUrl()}/events"))
        awaitPage(activity, "/events")
        activity.onBackPressed()
        awaitPage(activity, "/home")
        // At the tab's root with nothing left to pop, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatTheSiteDoesNotHoldShowsTheSitesErrorMessage() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("url", "${server.rootUrl()}/gone")
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, intent).setup().get()
        // The error arrives after the load fails, so the main looper's clock has to move on as
        // well as its queue.
        whileClockRuns { snackbar(activity)?.text.isNullOrEmpty() }
        // The text is the site's own message for the missing path.
        assertEquals("The site holds no page at /gone.", snackbar(activity)?.text?.toString())
    }

    @Test
    fun tabsShowTheUnreadCountAndReselectingResetsTheTab() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("url", "${server.rootUrl()}/news")
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, intent).setup().get()
        awaitPage(activity, "/news")

        // The page's reply carries the site's unread count (2), shown on the messaging tab.
        val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().single()
        // The badge appears only once the page's reply has been handled.
        waitWhile { tabs.getBadge(tabs.menu.getItem(1).itemId) == null }
        assertEquals(2, tabs.getBadge(tabs.menu.getItem(1).itemId)!!.number)

        // Selecting the home tab while it shows /news resets that tab to its root page.
        tabs.selectedItemId = tabs.menu.getItem(0).itemId
        awaitPage(activity, "/home")

        // Back at the root of another tab goes to the first tab.
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        // The second tab's root page is /inbox.
        awaitPage(activity, "/inbox")
        activity.onBackPressed()
        awaitPage(activity, "/home")
    }

    @Test
    fun drawerLinkAndSearchOpenTheirPages() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val menu = activity.findViewById<View>(R.id.navigation_menu_container)!!
        // clickRow waits until the "News" row is bound, then clicks it.
        clickRow(menu, "News")
        awaitPage(activity, "/news")

        // Submitting the query opens the search page with the query as q.
        views(menu).filterIsInstance<SearchView>().single().setQuery("tea", true)
        awaitPage(activity, "/search?q=tea")
    }

    @Test
    fun userMenuLinkOpensItsPage() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar menu is filled later than the page, so the first item exists only after this
        // wait.
        waitWhile { toolbar.menu.size() == 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // The user menu shows as a PopupWindow, which the application shadow records.
        waitWhile { shadowOf(activity.application).latestPopupWindow == null }
        val popup = shadowOf(activity.application).latestPopupWindow ?: error("no user menu")
        clickRow(popup.contentView, "Profile")
        awaitPage(activity, "/profile")
    }

    @Test
    fun offlineShowsTheMessageAndItsRetryReloadsThePageOnceOnline() {
        // The device's network reaches the internet.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Sets capabilities on the active network with internet added, so the app first counts the
        // device as online.
        val network = manager.activeNetwork!!
        shadowOf(manager).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val message = activity.findViewById<View>(R.id.connectivity_message_container)!!
        // Moves the main looper's clock two seconds, so delayed connectivity work has run before
        // the message is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, message.visibility)

        // The network goes away, as the connectivity manager tells its callbacks.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        // The app waits a second for the network to settle (on the main looper's clock).
        whileClockRuns { message.visibility != View.VISIBLE }
        // The offline message shows only after the app's one-second settle delay has passed on the
        // looper's clock.
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(activity.getString(R.string.showing_offline_content), views(message).filterIsInstance<TextView>().single().text)

        // Back online, the retry reloads the page and the message goes.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        // Lets the settle delay pass after the network returns, before retry is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Kept by reference; a reload records a new load object, so identity tells whether one
        // happened.
        val shown = shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL
        // The retry control is the first view in the message that has a click listener.
        views(message).first { it.hasOnClickListeners() }.performClick()
        waitWhile { shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL === shown }
        assertTrue(shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL !== shown)
        // A successful reload hides the message again.
        assertEquals(View.GONE, message.visibility)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun withTheSiteUnreachableTheErrorShowsAndItsRetryBringsTheSiteOnceItRuns() {
        // A first start (no API replies saved by an earlier test's app), with the site's server down.
        AppConfig.appPreferences = null
        // With the server down, the start's hello request cannot connect.
        server.stop()
        // The finally restarts the server even if an assert fails, so the tests after this one
        // still find it on port 8085.
        val activity = try {
            val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
            // The start's hello finds no server: its error shows, with a retry.
            whileClockRuns { retryAction(activity)?.text != activity.getString(R.string.common_retry) }
            assertEquals(activity.getString(R.string.error_connection_not_established), snackbar(activity)!!.text)
            activity
        } finally {
            // The companion's startServer, which replaces server with a fresh instance on a new
            // data copy.
            startServer()
        }
        // Retry runs once the server is back, so the site loads and the error snackbar goes.
        retryAction(activity)!!.performClick()
        awaitPage(activity, "/home")
        whileClockRuns { snackbar(activity) != null }
        assertEquals(null, snackbar(activity))
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun offlineAtTheStartTheMessageShowsAndTheSiteLoadsOnceOnlineAndTheMessageGoes() {
        // A first start (no API replies saved by an earlier test's app) on a device that is offline
        // (its default network is not active).
        AppConfig.appPreferences = null
        // Set before the activity is built, so the app starts on a device whose default network is
        // inactive.
        OnlineConnectivityManager().setDefaultNetworkActive(false)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        val offline = activity.findViewById<View>(R.id.connectivity_message_container)!!
        whileClockRuns { snackbar(activity) == null || offline.visibility != View.VISIBLE }
        assertEquals(activity.getString(R.string.error_not_connected_detail), snackbar(activity)!!.text)
        assertEquals(View.VISIBLE, offline.visibility)
        // The site's data waits for the connection: no page shows.
        assertEquals(null, shownUrl(activity))

        // The device is online again, as the connectivity manager tells its callbacks.
        shadowOf(manager).setDefaultNetworkActive(true)
        // Only the callbacks tell the app the network is back; activating the default network
        // alone does not reach it.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        awaitPage(activity, "/home")
        // The page, the snackbar and the offline message each change on their own; both must be
        // gone before the asserts.
        whileClockRuns { snackbar(activity) != null || offline.visibility != View.GONE }
        assertEquals(null, snackbar(activity))
        assertEquals(View.GONE, offline.visibility)
    }

    @Test
    fun internalBrowserLinkOpensModalContentThatCloses() {
        // The query parameter asks for the page to open in the in-app browser, as modal content
        // over the main screen.
        val url = "${server.rootUrl()}/events?_renvitro_nativebrowser=internal"
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", url)).setup().get()
        // The modal is the dialog fragment under the "content_dialog" tag, or null once closed.
        fun modal() = activity.supportFragmentManager.findFragmentByTag("content_dialog") as? DialogFragment
        fun modalPage() = modal()?.view?.let { views(it).filterIsInstance<WebView>().firstOrNull() }
        // 100 tries, about 10 s, for the modal's web view to load anything.
        waitWhile(100) { modalPage()?.let { shadowOf(it).lastLoadDataWithBaseURL } == null }
        val webView = modalPage()!!
        // The modal loads the full URL, including its query.
        assertEquals(url, shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        // Behind the modal, the main screen still shows the home page.
        awaitPage(activity, "/home")

        // Once its page has loaded, the modal's toolbar offers close.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val toolbar = views(modal()!!.requireView()).filterIsInstance<Toolbar>().single()
        // The close icon is set only after the page-finished callback has been handled.
        waitWhile { toolbar.navigationIcon == null }
        // The navigation button is the ImageButton whose drawable is the toolbar's navigation
        // icon.
        views(toolbar).filterIsInstance<ImageButton>().single { it.drawable === toolbar.navigationIcon }.performClick()
        waitWhile { modal() != null }
        assertEquals(null, modal())
    }

    @Test
    fun pageLinksGoWhereTheirKindSends() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        // All link decisions go through the client's shouldOverrideUrlLoading, whose true means
        // the app took the link.
        val client = shadowOf(webView).webViewClient
        // Each call consumes started activities until one with the action appears, failing after
        // about 5 s.
        fun started(action: String) = awaitStarted(activity) { it.action == action }

        // Another page of the site stays in the web view; a phone number dials outside.
        assertEquals(false, client.shouldOverrideUrlLoading(webView, "${server.rootUrl()}/news"))
        // The tel: link is taken from the web view and sent out as an ACTION_VIEW intent.
        assertEquals(true, client.shouldOverrideUrlLoading(webView, "tel:5551234"))
        assertEquals("tel:5551234", started(Intent.ACTION_VIEW).dataString)
        // A page marked for the external browser opens outside.
        val outside = "${server.rootUrl()}/events?_renvitro_externalbrowser=1"
        // _renvitro_externalbrowser=1 sends a site page out of the app.
        assertEquals(true, client.shouldOverrideUrlLoading(webView, outside))
        assertTrue(started(Intent.ACTION_VIEW).dataString!!.startsWith("${server.rootUrl()}/events"))
        // The app's own link to its settings opens them.
        client.shouldOverrideUrlLoading(webView, "kgonative://viewinsettings")
        // Fails unless the app-details settings screen is started.
        started(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    }

    @Test
    fun pagesCarryTheSiteHeadersAndPullToRefreshReloads() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        // The headers the server saw with the latest page request.
        val headers = server.lastPageHeaders
        assertEquals(server.rootUrl(), headers.getFirst("X-Tordelor-BaseURL"))
        assertEquals(TordelorApplication.userAgent, headers.getFirst("User-Agent"))
        // The navigation version header is "3".
        assertEquals("3", headers.getFirst("X-Tordelor-Navigation-Version"))

        // Kept by reference, as in the offline test, to detect the reload by identity.
        val shown = shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL
        // Several content pages may be stacked; only the shown refresh layout belongs to the page
        // on screen.
        val refresh = views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener, called directly, must lead to a fresh load of the shown page.
        waitWhile { shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL === shown }
        assertTrue(shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL !== shown)
    }

    @Test
    fun anAttachmentIsDownloaded() {
        val file = "${server.rootUrl()}/files/report.txt"
        // The url extra points at a file, which the app hands to DownloadManager instead of
        // showing.
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", file)).setup().get()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // 150 tries, about 15 s, for the download request to be queued.
        waitWhile(150) { downloads.requestCount == 0 }
        assertEquals(1, downloads.requestCount)
        // Exactly one request was queued, for the file's URL.
        assertEquals(file, shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun aPluginUrlOpensItsPluginScreen() {
        // _renvitro_type=native_plugin makes the path a plugin name, here qrscanner.
        val url = "${server.rootUrl()}/qrscanner?_renvitro_type=native_plugin"
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", url)).setup().get()
        // awaitStarted drains the application's started list, while the activity's for-result list
        // checked next is separate.
        awaitStarted(activity) { it.component?.className == QRScannerActivity::class.java.name }
        // The plugin is started for a result with code 45, the code the plugin-result test replies
        // to.
        assertEquals(45, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun sessionCookiesGoWhenTheAppsTaskIsRemoved() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        // ProximityPluginService is skipped; first() throws if no other service was started.
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.first { it.component!!.className != ProximityPluginService::class.java.name }
        assertEquals(AppExitCookieCleanupService::class.java.name, started.component!!.className)
        CookieManager.getInstance().setCookie(server.rootUrl(), "session=1")
        // Builds the cleanup service from the intent the app started and tells it the task was
        // removed.
        Robolectric.buildService(AppExitCookieCleanupService::class.java, started).create().get().onTaskRemoved(null)
        // The session cookie set just before is gone afterwards.
        assertEquals(null, CookieManager.getInstance().getCookie(server.rootUrl()))
    }

    @Test
    fun thePageCallsTheAppThroughBridgeUrlsAndGetsItsReplies() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        val client = shadowOf(webView).webViewClient
        // Waits up to about 5 s for JavaScript that calls the callback with this id, then returns
        // the last script, matching or not, for the assert.
        fun reply(id: Int): String? {
            waitWhile { shadowOf(webView).lastEvaluatedJavascript?.contains("nativeAPICallback($id,") != true }
            return shadowOf(webView).lastEvaluatedJavascript
        }

        // An alert: the page gets the button the user pressed.
        assertEquals(true, client.shouldOverrideUrlLoading(webView, "kgobridge://dialog/alert?statusCallback=7&title=Hello&message=Welcome&otherButtonTitles=OK"))
        // The alert is built on the main thread, so its dialog appears only after a wait.
        waitWhile { ShadowDialog.getLatestDialog() == null }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button reaches the page as the string "0".
        assertEquals("tordelor.nativeAPICallback(7, null, {\"button\":\"0\"})", reply(7))
        // Without a message, the title stands over the list of choices; the page gets the index.
        val alert = ShadowDialog.getLatestDialog()
        client.shouldOverrideUrlLoading(webView, "kgobridge://dialog/alert?statusCallback=8&title=Pick&otherButtonTitles=Red,Blue")
        waitWhile { ShadowDialog.getLatestDialog() === alert }
        val choices = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        assertTrue(choices.isShown)
        // Clicks the second choice, "Blue"; the page gets its index 1 as a number, not a string.
        shadowOf(choices).performItemClick(1)
        assertEquals("tordelor.nativeAPICallback(8, null, {\"button\":1})", reply(8))
        // A command the app does not know is answered with an error.
        client.shouldOverrideUrlLoading(webView, "kgobridge://teleport/now?statusCallback=9")
        // An unknown command is answered with error code 0 as the callback's first argument.
        assertTrue(reply(9)!!.startsWith("tordelor.nativeAPICallback(9, {\"code\":0,"))

        // A plugin launched for the page hands its result data back (the plugin's part is played
        // here, as QRScannerActivityTest plays the camera).
        client.shouldOverrideUrlLoading(webView, "kgobridge://plugin/qrscanner?statusCallback=11")
        // The bridge starts the QR scanner activity with the plugin extra set.
        val plugin = awaitStarted(activity) { it.component?.className == QRScannerActivity::class.java.name }
        assertEquals(true, plugin.getBooleanExtra("webbridge.plugin.did_invoke", false))
        // The plugin's result_data JSON string is passed through as the callback's third argument.
        shadowOf(activity).receiveResult(plugin, Activity.RESULT_OK, Intent().putExtra("webbridge.plugin.result_data", "{\"data\":\"ticket 42\"}"))
        assertEquals("tordelor.nativeAPICallback(11, null, {\"data\":\"ticket 42\"})", reply(11))
        // Adding a contact: the contacts app's answer becomes {"added": true}.
        client.shouldOverrideUrlLoading(webView, "kgobridge://people/add?statusCallback=12&name=Ann")
        // The contacts app is reached through an ACTION_INSERT intent; RESULT_OK becomes added
        // true.
        val insert = awaitStarted(activity) { it.action == Intent.ACTION_INSERT }
        shadowOf(activity).receiveResult(insert, Activity.RESULT_OK, Intent())
        assertEquals("tordelor.nativeAPICallback(12, null, {\"added\":true})", reply(12))
        // Start and end are epoch milliseconds 3,600,000 apart, one hour.
        client.shouldOverrideUrlLoading(webView, "kgobridge://calendar/add?statusCallback=13&title=Fair&start=1700000000000&end=1700003600000")
        shadowOf(activity).receiveResult(awaitStarted(activity) { it.action == Intent.ACTION_INSERT }, Activity.RESULT_OK, Intent())
        assertEquals("tordelor.nativeAPICallback(13, null, {\"added\":true})", reply(13))

        // Sharing opens the system chooser with the page's text.
        val share = android.net.Uri.encode("{\"shareTitle\":\"Fair\",\"shareURL\":\"${server.rootUrl()}/events\"}")
        // The share parameters travel URL-encoded as JSON in _nativeAPI.
        client.shouldOverrideUrlLoading(webView, "kgobridge://dialog/share?statusCallback=14&_nativeAPI=$share")
        // The share goes through the system chooser, which wraps the real intent in EXTRA_INTENT.
        val chooser = awaitStarted(activity) { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        assertEquals("${server.rootUrl()}/events", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // A plugin that the app does not have is reported as not found.
        client.shouldOverrideUrlLoading(webView, "kgobridge://plugin_exists/nosuchplugin?statusCallback=15")
        // An unknown plugin is answered with error code 404.
        assertTrue(reply(15)!!.startsWith("tordelor.nativeAPICallback(15, {\"code\":404,"))
    }

    @Test
    fun theSitesLoginReturnOpensItsSuccessUrlOnTheMainScreen() {
        val main = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(main, "/home")
        // The return link carries a success status and the success URL, encoded, which the main
        // screen should open.
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("tordelor://ralletec_return?_ralletec_status=1&_ralletec_action=login&_ralletec_authority=main&_ralletec_success_url=" + android.net.Uri.encode("${server.rootUrl()}/inbox")))
        val login = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get()
        // LoginActivity hands the return to the login handlers and goes back to the main screen,
        // which opens the success url.
        assertEquals(ModuleActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The login screen finishes after handing back to the main screen.
        assertTrue(login.isFinishing)
        // The main screen, already showing home, moves on to the success URL.
        awaitPage(main, "/inbox")
    }

    @Test
    fun thePageWatchesTheDevicesLocationAndStops() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the page asks, so the watch starts without
        // a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        // GPS is enabled, since the watch asks for high accuracy.
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/watch?statusCallback=21&enableHighAccuracy=true")
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 42.36; longitude = -71.06; time = System.currentTimeMillis() }
        // Feeds the fix on every try, so a listener that registers late still gets one.
        repeat(50) {
            locations.simulateLocation(fix)
            if (shadowOf(webView).lastEvaluatedJavascript?.contains("nativeAPICallback(21,") == true) return@repeat
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // The fix reaches the page as latitude and longitude only.
        assertEquals("tordelor.nativeAPICallback(21, null, {\"latitude\":42.36,\"longitude\":-71.06})", shadowOf(webView).lastEvaluatedJavascript)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "kgobridge://geolocation/unwatch?statusCallback=22")
        waitWhile { shadowOf(webView).lastEvaluatedJavascript?.contains("nativeAPICallback(22,") != true }
        // Stopping the watch is answered without an error.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript!!.startsWith("tordelor.nativeAPICallback(22, null,"))
    }

    /** Clicks the row that shows the text, once its click listener is bound. */
    private fun clickRow(root: View, text: String) {
        fun row() = views(root).filterIsInstance<TextView>().firstOrNull { it.text == text }
            ?.let { generateSequence(it as View) { view -> view.parent as? View }.firstOrNull { view -> view.hasOnClickListeners() } }
        // Waits until the text is shown and a clickable ancestor exists; the !! then fails if it
        // never did.
        waitWhile { row() == null }
        row()!!.performClick()
    }

    /** The snackbar's text on the screen, or null. */
    private fun snackbar(activity: Activity): TextView? =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == com.google.android.material.R.id.snackbar_text && it.isShown }

    /** The shown snackbar's action, or null. */
    private fun retryAction(activity: Activity): TextView? =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == com.google.android.material.R.id.snackbar_action && it.isShown }

    /** Lets the app's threads run while the condition holds, and the main looper's clock move on. */
    private fun whileClockRuns(pending: () -> Boolean) {
        repeat(50) { if (pending()) { Thread.sleep(100); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) } }
    }

    /**
     * Paths are relative to the server's root URL, which changes when the server restarts.
     */
    private fun awaitPage(activity: Activity, path: String) = awaitPageAt(activity, server.rootUrl() + path)

    /**
     * One server serves the whole class, started before its first test and stopped after its last.
     */
    companion object {
        private lateinit var server: StandInSiteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Each start serves a fresh temporary copy of the site data.
            server = startStandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
