/*
 * Starts the real ModuleActivity, with the full application and its dependency setup, against one
 * StandInSiteServer shared by the whole class, and checks each network job through what the screen
 * shows. Helpers find the auth dialog, fill in its two text fields, and poll the visible WebView
 * in the content frame for the HTML it loaded. After every test the Koin context, the dependencies
 * holder and the authenticator's static credential maps are cleared, because they outlive a test
 * and stored credentials would otherwise answer the next test's challenge.
 */
package app.tordelor.net

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.dependencies.DependenciesHolder
import com.burgstaller.okhttp.digest.Credentials
import com.squareup.picasso.Picasso
import java.util.UUID
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import site.TordelorSite
import sitestub.StandInSiteServer
import timber.log.Timber
import welbemex.tordelor.R
import welbemex.tordelor.activity.ModuleActivity
import welbemex.tordelor.application.TordelorApplication
import testhost.waitWhile
import testhost.views
import testhost.startStandInServer
import testhost.setLogging
import testhost.parseObjects

/** The app's network jobs on the running main screen against the stand-in site server. */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
        CredentialAuthenticator.credentialsByHost.clear()
        CredentialAuthenticator.credentialsByRealm.clear()
    }

    @Test
    fun aBasicPageAsksForCredentialsAgainAfterAWrongPasswordAndLoadsWithTheRightOne() {
        val activity = open("/members")
        // Passing null means any showing AlertDialog counts as the first dialog.
        val first = awaitDialog(null)
        // The dialog's texts include the realm named in the server's Basic challenge.
        assertTrue(texts(first).contains("Members"))
        answer(first, "visitor", "wrong")
        // The server refused: the user is told, asked again, and the wrong credentials are dropped.
        val second = awaitDialog(first)
        // The toast may appear after the second dialog, so the test polls for it before asserting.
        waitWhile { !ShadowToast.showedToast(activity.getString(R.string.auth_failed)) }
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.auth_failed)))
        assertEquals(null, CredentialAuthenticator.credentialsByRealm["Members"])

        answer(second, "visitor", "open-sesame")
        // The page that asked shows, and the kept credentials answer its challenge from now on.
        awaitContent(activity, "Members only.")
        assertEquals("open-sesame", CredentialAuthenticator.credentialsByRealm["Members"]!!.password)
    }

    @Test
    fun aDigestPageLoadsWithTheDigestOfTheEnteredPassword() {
        val activity = open("/staff")
        // The dialog takes plain credentials, so the page loading shows that the digest sent for
        // them was accepted.
        answer(awaitDialog(null), "visitor", "open-sesame")
        awaitContent(activity, "Staff only.")
    }

    @Test
    fun theThirdRefusalGivesUpWithTheErrorToastWhateverIsStored() {
        val context = RuntimeEnvironment.getApplication()
        // Credentials are stored for the host, so no dialog is needed and the authenticator can be
        // called directly with made-up responses.
        CredentialAuthenticator.credentialsByHost["127.0.0.1"] = Credentials("visitor", "open-sesame")
        val request = Request.Builder().url(server.rootUrl() + "/members").build()
        // Builds a 401 with a Basic challenge whose priorResponse chain records the earlier
        // refusals: refusal(refusal(refusal(null))) is the third refusal in a row.
        fun refusal(prior: Response?) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("")
            .header("WWW-Authenticate", "Basic realm=\"Members\"").priorResponse(prior).build()
        val authenticator = CredentialAuthenticator()
        // A first refusal is answered with the stored credentials...
        assertTrue(authenticator.authenticate(null, refusal(null)) != null)
        // ...the third is not.
        assertEquals(null, authenticator.authenticate(null, refusal(refusal(refusal(null)))))
        // Runs queued main-thread work, so a toast posted from authenticate has appeared before
        // the check.
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowToast.showedToast(context.getString(R.string.generic_error_description)))
    }

    @Test
    fun imagesCarryTheSiteHeaders() {
        // The process's Picasso may hold the icon from another test's screen.
        Picasso.get().invalidate(server.rootUrl() + "/images/me.png")
        open("/home")
        // The user menu's icon is loaded by the app's Picasso, through NetworkModule's downloader.
        waitWhile(100) { server.imageHeaders["/images/me.png"]?.getFirst("X-Tordelor-Device") == null }
        val headers = server.imageHeaders["/images/me.png"] ?: error("no image request")
        assertEquals(server.rootUrl(), headers.getFirst("X-Tordelor-BaseURL"))
        assertEquals(TordelorSite.deviceId, headers.getFirst("X-Tordelor-Device"))
        assertEquals("3", headers.getFirst("X-Tordelor-Navigation-Version"))
    }

    @Test
    fun whileLoggingIsOnALoggedLineAndEachPageRequestReachTheParseServer() {
        val app = RuntimeEnvironment.getApplication() as TordelorApplication
        // The installation id the app saved in its device metadata preferences; the Log and
        // HttpRequest objects below must carry it.
        val installation = app.deviceMetadataRepository.preferences.invoke().getString("installation_id", null)
        // A random marker keeps this test's log lines apart from any lines already stored on the
        // server.
        val marker = UUID.randomUUID().toString()
        setLogging(false)
        Timber.w("before logging was on %s", marker)
        // This page loads while logging is off, so its request must not become an HttpRequest
        // object.
        awaitContent(open("/news"), "Latest news.")
        setLogging(true)
        try {
            Timber.i("logged line %s", marker)

            fun logged() = parseObjects(server, "Log").filter { log -> log.path("message").asText().contains(marker) }
            // Saving to the server happens in the background, so the test polls the Log objects
            // until the marker appears.
            waitWhile(300) { logged().isEmpty() }
            // Only the line logged while logging was on, with its priority and the app's ids.
            val line = logged().single()
            assertTrue(line.path("message").asText(), line.path("message").asText().contains("I/") && line.path("message").asText().endsWith("logged line $marker"))
            assertEquals("I", line.path("priority").asText())
            assertEquals(installation, line.path("installationId").asText())
            // The device log keeps warnings and errors only.
            val logcat = ShadowLog.getLogs().map { it.msg }
            assertTrue(logcat.contains("before logging was on $marker"))
            assertTrue(logcat.none { it == "logged line $marker" })

            // A page loaded while logging is on is an HttpRequest object; the one loaded before
            // (whose object would have been saved ahead of the line's) is not.
            fun requests(url: String) = parseObjects(server, "HttpRequest").filter { it.path("installationId").asText() == installation && it.path("internalUrl").asText() == url }
            assertEquals(emptyList<Any>(), requests(server.rootUrl() + "/news"))
            open("/events")
            waitWhile(300) { requests(server.rootUrl() + "/events").isEmpty() }
            assertEquals(200, requests(server.rootUrl() + "/events").first().path("statusCode").asInt())
        } finally {
            setLogging(false)
        }
    }

    @Test
    fun aCommunicatePageComesFromTheMessagingServerAndWithoutItSaysNotConnected() {
        // Built without a url extra, the activity opens the main site first.
        val controller = Robolectric.buildActivity(ModuleActivity::class.java).setup()
        val activity = controller.get()
        awaitContent(activity, "Welcome to the main site.")
        // The messaging registration gives the server and the token.
        waitWhile { TordelorSite.deviceId !in server.registeredDevices() }
        // newIntent hands a second URL to the running activity, and the _renvitro_type=communicate
        // parameter marks it as a communicate page.
        controller.newIntent(Intent().putExtra("url", server.rootUrl() + "/messages?_renvitro_type=communicate"))
        awaitContent(activity, "No new messages for this device.")

        // The finally block restarts the server as a new object in the companion, so the later
        // tests in the class still have one.
        server.stop()
        try {
            controller.newIntent(Intent().putExtra("url", server.rootUrl() + "/notices?_renvitro_type=communicate"))
            awaitContent(activity, activity.getString(R.string.error_not_connected_detail))
        } finally {
            startServer()
        }
    }

    private fun open(path: String): Activity =
        Robolectric.buildActivity(ModuleActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("url", server.rootUrl() + path)).setup().get()

    /** The auth dialog shown after the given one. */
    private fun awaitDialog(after: AlertDialog?): AlertDialog {
        // The latest dialog counts only if it is showing and is a different object from the one
        // passed in, so a caller waits for a new dialog rather than the one it already answered.
        fun latest() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== after && it.isShowing }
        waitWhile(100) { latest() == null }
        return latest() ?: error("no auth dialog")
    }

    private fun texts(dialog: AlertDialog): List<String> =
        views(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    private fun answer(dialog: AlertDialog, user: String, password: String) {
        val fields = views(dialog.window!!.decorView).filterIsInstance<EditText>()
        // In view-tree order, the first text field is the user name and the second is the
        // password.
        fields[0].setText(user)
        fields[1].setText(password)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the click's main-thread work run before the test waits for its effects.
        ShadowLooper.idleMainLooper()
    }

    private fun shownContent(activity: Activity): String? =
        views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<WebView>().lastOrNull { it.isShown }
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun awaitContent(activity: Activity, text: String) {
        waitWhile(100) { shownContent(activity)?.contains(text) != true }
        // The shown content is the assertion message, so a failing test prints what the page held.
        assertTrue(shownContent(activity), shownContent(activity)!!.contains(text))
    }

    companion object {
        /**
         * One server serves the whole class; startServer replaces it when a test has stopped it.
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
