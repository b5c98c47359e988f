/*
 * Runs ModuleActivity against a StandInSiteServer that the companion starts once per class on a
 * temporary copy of stubs/site-data.json. Each test waits for a fetched page with the testhost
 * helpers, then drives the WebView shadow's clients by hand: it pushes history entries, fires
 * onPageFinished, and calls shouldOverrideUrlLoading and onShowFileChooser. The server's
 * lastPageHeaders, lastPageMethod and lastPageBody show what the app actually sent, and a new
 * headers object marks a new request. Every test shares the one server and data file, so the text
 * replaced in the update test stays replaced for any test run after it.
 */
package welbemex.tordelor.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api.GeneralApiResponse
import app.dependencies.DependenciesHolder
import app.intercept.JavaScriptInterceptHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.StandInSiteServer
import welbemex.tordelor.R
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import testhost.awaitStarted
import testhost.waitWhile
import testhost.views
import testhost.shownWebView
import testhost.shownUrl
import testhost.awaitPageAt

/**
 * The web content's jobs on the main screen against the stand-in site server: the background
 * refresh's updated-content notice, the internal browser's controls, a download found after the
 * fetch, and the page's bridge state change and post interception. The test plays the web
 * engine's part, as ModuleActivityTest does.
 */
@RunWith(RobolectricTestRunner::class)
class WebContentJobsTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun aNewerPageFoundInTheBackgroundShowsTheNoticeWhoseReloadShowsIt() {
        val url = "${server.rootUrl()}/updates"
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", url)).setup().get()
        awaitPage(activity, "/updates")
        // Opened again, the page comes from the cache while the app asks the site for a newer one.
        fun openAgain() {
            // The header object is kept so the wait below can tell a new request from the earlier
            // one by identity.
            val before = server.lastPageHeaders
            open(activity, url)
            // The loop continues until a request arrives that is both new and carries
            // If-None-Match, which is what marks the conditional background refresh.
            waitWhile { server.lastPageHeaders === before || server.lastPageHeaders.getFirst("If-None-Match") == null }
            assertTrue(server.lastPageHeaders.getFirst("If-None-Match") != null)
        }
        openAgain()
        // Unchanged (the same ETag): the site answers 304, and nothing is shown.
        waitWhile(10) { notice(activity) == null }
        assertEquals(null, notice(activity))

        // The site's page changes; the next background refresh finds it and tells the user.
        Files.writeString(data, Files.readString(data).replace("Nothing new.", "A new timetable."))
        openAgain()
        waitWhile { notice(activity) == null }
        // The snackbar's action is its only Button, and single() fails if there is none or more
        // than one.
        val action = views(notice(activity)!!).filterIsInstance<Button>().single()
        assertEquals(activity.getString(R.string.reload), action.text.toString())
        action.performClick()
        // Reload must put the changed text into the shown web view. The wait ends only once the
        // last loadDataWithBaseURL data contains it.
        waitWhile { shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL?.data?.contains("A new timetable.") != true }
        assertTrue(shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL.data.contains("A new timetable."))
    }

    @Test
    fun theInternalBrowsersControlsFollowThePagesHistory() {
        // With this query parameter, the page is expected to open in the modal that modal() finds
        // under the tag "content_dialog".
        val url = "${server.rootUrl()}/events?_renvitro_nativebrowser=internal"
        val activity = Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", url)).setup().get()
        fun modal() = activity.supportFragmentManager.findFragmentByTag("content_dialog") as? DialogFragment
        // Only a WebView that is currently shown counts. That is how the wait after refresh
        // notices when a different WebView takes its place.
        fun modalPage() = modal()?.view?.let { views(it).filterIsInstance<WebView>().firstOrNull { page -> page.isShown } }
        waitWhile(100) { modalPage()?.let { shadowOf(it).lastLoadDataWithBaseURL } == null }
        val webView = modalPage()!!
        val root = modal()!!.requireView()
        val back = root.findViewById<View>(R.id.internal_browser_control_back_button)!!
        val forward = root.findViewById<View>(R.id.internal_browser_control_forward_button)!!
        assertTrue(back.isShown)
        // The engine loads the page, then the page's own link (which stays in the web view).
        shadowOf(webView).pushEntryToHistory(url)
        // The shadow loads nothing itself, so the test records the history entry and reports the
        // finished page as the engine would.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val news = "${server.rootUrl()}/news"
        // A false result means the app leaves this same-site link to the web view instead of
        // handling it.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, news))
        shadowOf(webView).pushEntryToHistory(news)
        shadowOf(webView).webViewClient.onPageFinished(webView, news)
        waitWhile { !back.isEnabled }
        // With two history entries and the current page at the end, back is enabled and forward is
        // not.
        assertEquals(listOf(true, false), listOf(back.isEnabled, forward.isEnabled))

        // Back goes back in the web view's history; forward is offered then.
        back.performClick()
        // The shadow only counts goBack calls, so the test reports the earlier page as finished
        // itself afterwards.
        waitWhile { shadowOf(webView).goBackInvocations == 0 }
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        waitWhile { !forward.isEnabled }
        assertEquals(listOf(false, true), listOf(back.isEnabled, forward.isEnabled))
        forward.performClick()
        waitWhile { shadowOf(webView).goForwardInvocations == 0 }
        assertEquals(news, webView.originalUrl)

        // Open-outside hands the page to the browser; refresh fetches the page again.
        root.findViewById<View>(R.id.internal_browser_control_open_external_button)!!.performClick()
        // The ACTION_VIEW intent carries the url the modal was opened with, even though its
        // history now stands on the news page.
        assertEquals(url, awaitStarted(activity) { it.action == Intent.ACTION_VIEW }.dataString)
        val fetched = server.lastPageHeaders
        root.findViewById<View>(R.id.internal_browser_control_refresh_button)!!.performClick()
        waitWhile { server.lastPageHeaders === fetched }
        assertTrue(server.lastPageHeaders !== fetched)
        // Refresh is expected to replace the modal's WebView, and the new one must be loaded with
        // the original url as its base.
        waitWhile { modalPage() === webView }
        assertEquals(url, shadowOf(modalPage()).lastLoadDataWithBaseURL.baseUrl)
    }

    @Test
    fun aFileFoundAfterTheFetchIsDownloadedAndBackReturnsToThePageBefore() {
        // With no url extra, the activity falls back to the /home page that awaitPage waits for.
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        open(activity, "${server.rootUrl()}/news")
        awaitPage(activity, "/news")
        open(activity, "${server.rootUrl()}/files/report.txt")
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The DownloadManager shadow counts enqueued requests; one request shows the fetched file
        // was handed off as a download.
        waitWhile(150) { downloads.requestCount == 0 }
        assertEquals(1, downloads.requestCount)

        // One back press after the download is expected to land on /home.
        activity.onBackPressed()
        awaitPage(activity, "/home")
    }

    @Test
    fun aPagesFileUploadOffersTheImagesAndVideosOnADeviceWithoutACamera() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        // Each callback's value is recorded in order. A null entry means the page was given no
        // file, and a list holds the chosen uris.
        val chosen = mutableListOf<List<Uri>?>()
        fun choose(): Intent {
            // A true result means the app took the chooser request and promises a later callback.
            assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, { chosen += it?.toList() }, noParams))
            return awaitStarted(activity) { it.action == Intent.ACTION_GET_CONTENT }
        }
        // Robolectric's device has no camera: the chooser offers the media already on it.
        val pick = choose()
        // The noParams accept types are empty and its intent sets no mime extra, so these two
        // types come from the app itself.
        assertEquals(listOf("image/*", "video/*"), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val photo = Uri.parse("content://media/photo.jpg")
        // receiveResult delivers the picker's result to the activity as if the picker had returned
        // it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        waitWhile { chosen.isEmpty() }
        assertEquals(listOf(photo), chosen[0])
        // A cancelled chooser hands the page no file, not the one picked before.
        shadowOf(activity).receiveResult(choose(), Activity.RESULT_CANCELED, null)
        waitWhile { chosen.size < 2 }
        assertEquals(null, chosen[1])
    }

    /**
     * These are minimal chooser params: single-open mode, no accept types, capture off, and no
     * title or filename hint.
     */
    private val noParams = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf<String>()
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test
    fun thePagesStateChangeReachesTheApiHashesAndItsPostIsSentByTheApp() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")
        val webView = shownWebView(activity)!!
        val client = shadowOf(webView).webViewClient

        // The page's state change overrides the API hashes that the sequencer keeps.
        val api = DependenciesHolder.instance.appDataRepository()
        val states = mutableListOf<GeneralApiResponse?>()
        // An Unconfined collector starts at once on the calling thread, so every emission from
        // that point on lands in states.
        val watch = CoroutineScope(Dispatchers.Unconfined)
        watch.launch { api.generalApiResponse.collect { states += it } }
        // A true result shows the app consumed the kgobridge url itself. Its three query
        // parameters carry the new API hashes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "kgobridge://page/statechange?navigationMenuAPIState=nav2&userMenuAPIState=user2&siteConfigAPIState=site2"))
        waitWhile { states.none { it is GeneralApiResponse.GeneralApiSuccess && it.navigationMenuApiHash == "nav2" } }
        // The collector is cancelled so it does not go on collecting after the assertion has what
        // it needs.
        watch.cancel()
        val changed = states.filterIsInstance<GeneralApiResponse.GeneralApiSuccess>().first { it.navigationMenuApiHash == "nav2" }
        assertEquals(listOf("user2", "site2"), listOf(changed.userMenuApiHash, changed.siteConfigApiHash))

        // The page's interception script reports a form POST to the page itself; the app sends it.
        val home = "${server.rootUrl()}/home"
        // The app registers a JavaScriptInterceptHelper under the name "interception", and the
        // test calls it as the page's script would.
        val interception = shadowOf(webView).getJavascriptInterface("interception") as JavaScriptInterceptHelper
        // The recorded POST has body q=tea and names the home page itself as its target.
        interception.onRequest(home, "POST", "application/x-www-form-urlencoded", "q=tea", false)
        val shown = shadowOf(webView).lastLoadDataWithBaseURL
        // The navigation that follows to the same url must go out as the recorded POST, with its
        // body and content type.
        client.shouldOverrideUrlLoading(webView, home)
        waitWhile(100) { shadowOf(shownWebView(activity)).lastLoadDataWithBaseURL === shown }
        assertEquals(listOf("POST", "q=tea"), listOf(server.lastPageMethod, server.lastPageBody))
        assertEquals("application/x-www-form-urlencoded", server.lastPageHeaders.getFirst("Content-Type"))
        assertEquals(home, shownUrl(activity))
    }

    /** Opens a url in the current tab, as a plugin's result (111) asks. */
    private fun open(activity: Activity, url: String) {
        // Starting a request first lets the shadow's receiveResult match Intent("plugin") to a
        // pending request and deliver result code 111 with the url.
        activity.startActivityForResult(Intent("plugin"), 45)
        shadowOf(activity).receiveResult(Intent("plugin"), 111, Intent().putExtra("url", url))
    }

    /** The shown snackbar that tells of updated content, or null. */
    private fun notice(activity: Activity): View? =
        views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == activity.getString(R.string.updateScreen) }
            ?.let { it.parent as View }

    private fun awaitPage(activity: Activity, path: String) = awaitPageAt(activity, server.rootUrl() + path)

    companion object {
        // Both fields are set once in startServer and shared by every test in the class.
        private lateinit var server: StandInSiteServer
        private lateinit var data: Path

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The data is copied to a temporary file so the update test's edit never touches
            // stubs/site-data.json.
            data = Files.createTempFile("site-data", ".json")
            Files.copy(Paths.get("stubs/site-data.json"), data, StandardCopyOption.REPLACE_EXISTING)
            // The server listens on port 8085, the same port the notification test's url names.
            server = StandInSiteServer.start(data, 8085)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
