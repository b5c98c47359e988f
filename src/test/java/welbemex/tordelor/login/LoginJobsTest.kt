/*
 * Signs in to and out of the main authority through a running ModuleActivity against the
 * StandInSiteServer. installBrowser registers a browser package and a CustomTabsService,
 * startSignedOut brings the app online and registered, and openLoginPage follows the page's login
 * link to TabLoginActivity and its ACTION_VIEW intent. signInOnThePage posts the site's form over
 * HTTP, and returnToTheApp hands the 302's target to LoginActivity. The tests then check
 * AppConfig's preference stores, the cookie store, the token EncryptServiceV23 keeps encrypted,
 * and the objects the server has logged for this installation. They must call installBrowser and
 * startSignedOut before opening the login page.
 */
package welbemex.tordelor.login

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import app.dependencies.DependenciesHolder
import config.AppConfig
import login.LoginState
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import keystore.AndroidKeyStoreStandIn
import sitestub.StandInSiteServer
import site.TordelorSite
import welbemex.tordelor.activity.LoginActivity
import welbemex.tordelor.activity.ModuleActivity
import welbemex.tordelor.activity.TabLoginActivity
import welbemex.tordelor.application.TordelorApplication
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import testhost.views
import testhost.shownWebView
import testhost.shownUrl
import testhost.startStandInServer
import testhost.setLogging
import testhost.parseObjects

/**
 * Signing in and out on the main screen against the stand-in site server: the site's login page in
 * the browser's custom tab, the login request the app makes with the site's return, the reply
 * applied, and the sign-out of the authority. The test plays the device's parts: the browser (its
 * custom tabs service, the page and the form the user fills in), the app-scheme return it hands to
 * the app, and the system running the app's services.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
        // The device id is a static field; the next app registers as a new device.
        TordelorSite.deviceId = null
    }

    @Test
    fun signingInThroughTheSitesLoginPageSignsTheAppInAndOpensTheReturnPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val browser = installBrowser()
        val main = startSignedOut()
        // Sets a web session cookie so the test can later see the reply's clearSessionData command
        // remove it.
        CookieManager.getInstance().setCookie(server.rootUrl(), "websession=1")
        // loginForms keeps growing across the class's tests, so only the forms after this count
        // belong to this test.
        val formsBefore = server.loginForms.size

        // The page's sign-in link opens the site's login page in a custom tab of the browser, from
        // TabLoginActivity started for result 30, which keeps the app alive meanwhile.
        val tab = openLoginPage(main)
        assertTrue(browser.warmedUp)
        assertTrue(tab.dataString!!.startsWith("${server.rootUrl()}/login?_ralletec_action=login"))
        // TabLoginActivity binds a keep-alive connection while the tab is open, and the shadow
        // application records that binding.
        assertTrue(shadowOf(app).boundServiceConnections.contains(tabLogin!!.keepAlive))

        // The user signs in there and asks to be remembered; the site hands the app its return.
        setLogging(true)
        // Logging is on from here, so the sign-in produces the Login object checked below.
        returnToTheApp(signInOnThePage(tab.data!!, "ann", "s3cret", remember = true))

        // The app posts the return's form to the site's login API and applies the reply: the user
        // is signed in, the return page opens once hello says so.
        val api = DependenciesHolder.instance.appDataRepository()
        awaitPage(main, "/welcome")
        assertTrue(api.loginState.value!!.authentication!!.isAuthenticated)
        // Exactly one login form was posted during this test, and it carried the return's code.
        assertTrue(server.loginForms.drop(formsBefore).single().containsKey("code"))
        val prefs = AppConfig.getGlobalPreferences()
        assertEquals("Ann Lee", JSONObject(prefs.getString("user-attributes-main", null)!!).getString("name"))
        assertTrue(prefs.getString("logout-token-main", null)!!.startsWith("${server.rootUrl()}/tordelor/logout?token="))
        assertEquals("${server.rootUrl()}/tordelor/hello.json", prefs.getString("refresh-user-api-url-main", null))
        // The authority has been added to the app-lock authorities set.
        assertEquals(setOf("main"), AppConfig.getPreferences().getStringSet("app-lock-kgoAuthorities", null))
        // With logging on, the sign-in is a Login object of the authority.
        waitWhile(300) { logged("Login").isEmpty() }
        setLogging(false)
        assertEquals("main", logged("Login").first().path("authority").asText())
        assertEquals("internal", logged("Login").first().path("context").asText())
        // The reply's clearSessionData command removed the web session's cookies.
        waitWhile { CookieManager.getInstance().getCookie(server.rootUrl()) != null }
        assertNull(CookieManager.getInstance().getCookie(server.rootUrl()))

        // The remembered login's token goes to EncryptServiceV23 (run here as the system would),
        // which keeps it encrypted with the authority's key from the device's key store.
        val stored = storedLoginToken()
        assertTrue(stored.startsWith("${server.rootUrl()}/tordelor/login?token="))
        // The stored value is not the plaintext token that storedLoginToken decrypted, so the
        // token is kept encrypted.
        assertNotEquals(stored, AppConfig.getLoginPreferencesV23().getString("login-token-main", null))

        // Signing in again on the site's page without asking to be remembered drops the kept token.
        returnToTheApp(signInOnThePage(tab.data!!, "ann", "s3cret", remember = false))
        // With remember off, the new reply drops the kept token, which happens after a delay.
        waitWhile { AppConfig.getLoginPreferencesV23().contains("login-token-main") }
        assertFalse(AppConfig.getLoginPreferencesV23().contains("login-token-main"))
    }

    @Test
    fun aWrongPasswordShowsTheSitesFailurePageAndAnInvalidReturnIsRefused() {
        installBrowser()
        val main = startSignedOut()
        val formsBefore = server.loginForms.size

        // The site turns the wrong password down and returns to the app with its failure page,
        // which opens; no login request is made.
        val tab = openLoginPage(main)
        // After a wrong password the site's redirect carries its failure page as the return. The
        // app opens that page without calling the login API, so the form count stays the same.
        returnToTheApp(signInOnThePage(tab.data!!, "ann", "wrong", remember = false))
        awaitPage(main, "/loginfailed")
        assertEquals(formsBefore, server.loginForms.size)

        // A return whose code the site does not know is posted and gets the site's error reply:
        // the login ends with no reply to apply.
        val api = DependenciesHolder.instance.appDataRepository()
        // A return built by hand: status 1, login action, authority main, a return API with
        // code=unknown and a success URL, each value URI-encoded.
        returnToTheApp(
            Uri.parse(
                "tordelor://ralletec_return?_ralletec_status=1&_ralletec_action=login&_ralletec_authority=main&_ralletec_return_api=" +
                    Uri.encode("${server.rootUrl()}/tordelor/login?code=unknown") + "&_ralletec_success_url=" + Uri.encode("${server.rootUrl()}/welcome")
            )
        )
        // Waits for a Finished state whose login URL names code=unknown. Its reply is null because
        // the site answered with an error.
        waitWhile { (api.loginRequestState.value as? LoginState.Finished)?.loginUrl?.loginUrl?.contains("code=unknown") != true }
        assertEquals("unknown", server.loginForms.last()["code"])
        assertNull((api.loginRequestState.value as LoginState.Finished).loginApiResponse)

        // Nothing was stored, and the site still sees the app signed out.
        val prefs = AppConfig.getGlobalPreferences()
        assertFalse(prefs.contains("logout-token-main"))
        assertFalse(prefs.contains("user-attributes-main"))
        assertFalse(AppConfig.getLoginPreferencesV23().contains("login-token-main"))
        // hello still reports the app as signed out.
        waitWhile { api.loginState.value?.authentication == null }
        assertFalse(api.loginState.value!!.authentication!!.isAuthenticated)
    }

    @Test
    fun signingOutEndsTheSessionDropsWhatTheLoginStoredAndShowsTheSignedOutHome() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        installBrowser()
        val main = startSignedOut()
        setLogging(false)
        // Signs in with remember on and logging off, so the sign-in logs nothing. storedLoginToken
        // then runs EncryptServiceV23 so that a token exists for the sign-out to remove.
        returnToTheApp(signInOnThePage(openLoginPage(main).data!!, "ann", "s3cret", remember = true))
        awaitPage(main, "/welcome")
        storedLoginToken()
        val api = DependenciesHolder.instance.appDataRepository()

        // The sign-out link signs the app out of its authority: the stored logout URL is fetched
        // and its reply applied, the saved login token goes, and the app loads its content again.
        val webView = shownWebView(main)!!
        setLogging(true)
        // The sign-out link, with _ralletec_action=logout for authority main, is handed to the
        // WebViewClient as a tapped link would be.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${server.rootUrl()}/logout?_ralletec_action=logout&_ralletec_authority=main")
        waitWhile { api.loginState.value?.authentication?.isAuthenticated != false }
        assertFalse(api.loginState.value!!.authentication!!.isAuthenticated)
        awaitPage(main, "/home")
        val prefs = AppConfig.getGlobalPreferences()
        assertFalse(prefs.contains("logout-token-main"))
        assertFalse(prefs.contains("user-attributes-main"))
        assertFalse(prefs.contains("refresh-user-api-url-main"))
        assertEquals(emptySet<String>(), AppConfig.getPreferences().getStringSet("app-lock-kgoAuthorities", null))
        assertFalse(AppConfig.getLoginPreferencesV23().contains("login-token-main"))
        // The IV entry, whose key is EncryptServiceV23 followed by the token's key, is gone as
        // well as the encrypted token.
        assertFalse(AppConfig.getLoginPreferencesV23().contains("EncryptServiceV23login-token-main"))
        // Logging was on for the sign-out only: it is one Logout object (saved after any Login
        // object of the sign-in would have been), and the sign-in none.
        waitWhile(300) { logged("Logout").isEmpty() }
        setLogging(false)
        // single() requires exactly one Logout object.
        assertEquals("main", logged("Logout").single().path("authority").asText())
        assertEquals(emptyList<Any>(), logged("Login"))
    }

    /** The objects of this app installation that the Parse stand-in keeps of the class. */
    private fun logged(type: String) = parseObjects(server, type).filter {
        it.path("installationId").asText() ==
            (RuntimeEnvironment.getApplication() as TordelorApplication).deviceMetadataRepository.preferences.invoke().getString("installation_id", null)
    }

    /** The browser's custom tabs service, as the test's browser package serves it. */
    class BrowserService : CustomTabsService() {
        /**
         * Set by warmup, so a test can tell that the app warmed the browser up before opening the
         * tab.
         */
        var warmedUp = false
        override fun warmup(flags: Long): Boolean = true.also { warmedUp = true }
        override fun newSession(sessionToken: CustomTabsSessionToken): Boolean = true
        override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: MutableList<Bundle>?) = true
        override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
        override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = true
        override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = false
        override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
        override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
        override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
    }

    /** A browser on the device: it views http pages and serves custom tabs. */
    private fun installBrowser(): BrowserService {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // Registers the browser activity for ACTION_VIEW of http URLs, so the app finds a browser
        // to open pages in.
        packages.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "$BROWSER.Browser" } }
        )
        // The custom tabs connection intent resolves to the same package and binds to this
        // service's binder, so the app's bindService succeeds under Robolectric.
        val tabs = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER)
        packages.addResolveInfoForIntent(tabs, ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = BROWSER; name = "$BROWSER.Tabs" } })
        val service = BrowserService()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(tabs, ComponentName(BROWSER, "$BROWSER.Tabs"), service.onBind(tabs))
        return service
    }

    /**
     * The main screen on the home page of a device online, registered with the site (whose sessions
     * are per device).
     */
    private fun startSignedOut(): Activity {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so the app sees the device as online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork!!, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val main = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(main, "/home")
        val registration = DependenciesHolder.instance.appDataRepository().contentState
        // Registration is done once the static TordelorSite.deviceId matches the id in the content
        // state.
        waitWhile { TordelorSite.deviceId == null || TordelorSite.deviceId != registration.value?.deviceId }
        assertEquals(registration.value!!.deviceId, TordelorSite.deviceId)
        return main
    }

    /** The login screen under the browser's tab, once opened. */
    private var tabLogin: TabLoginActivity? = null

    /** Follows the page's sign-in link: TabLoginActivity opens the site's page in the browser's tab. */
    private fun openLoginPage(main: Activity): Intent {
        val webView = shownWebView(main)!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${server.rootUrl()}/login?_ralletec_action=login&_ralletec_authority=main")
        var started: ShadowActivity.IntentForResult? = null
        waitWhile {
            // Takes started-for-result activities until TabLoginActivity's, skipping any other
            // starts recorded before it.
            started = generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == TabLoginActivity::class.java.name }
            started == null
        }
        assertEquals(30, started!!.requestCode)
        // The shadow only records the start, so the test builds TabLoginActivity from that intent
        // itself.
        tabLogin = Robolectric.buildActivity(TabLoginActivity::class.java, started!!.intent).setup().get()
        // TabLoginActivity's ACTION_VIEW intent is the custom tab, and its package must be the
        // installed browser.
        val tab = generateSequence { shadowOf(tabLogin!!).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(BROWSER, tab.`package`)
        return tab
    }

    /**
     * The browser's part: loads the login page, fills in its form and posts it; the site answers
     * with a redirect to the app's return, which the browser hands on.
     */
    private fun signInOnThePage(page: Uri, user: String, password: String, remember: Boolean): Uri {
        val html = (URL(page.toString()).openConnection() as HttpURLConnection).inputStream.reader().readText()
        // The first action attribute in the page's HTML is taken as the form's target.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val form = "username=${Uri.encode(user)}&password=${Uri.encode(password)}" + if (remember) "&remember=on" else ""
        val post = URL(action).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302's Location header, the app's return URI, can be
        // read.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, post.responseCode)
        return Uri.parse(post.getHeaderField("Location"))
    }

    /** The system opens the app's return: LoginActivity takes it and goes back to the main screen. */
    private fun returnToTheApp(back: Uri) {
        // setup() runs LoginActivity on the return URI, and the activity must finish itself after
        // passing the return on.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, back)).setup().get()
        assertTrue(login.isFinishing)
    }

    /** Runs the EncryptServiceV23 start the login asked for and returns the token it stored, decrypted. */
    private fun storedLoginToken(): String {
        val app = RuntimeEnvironment.getApplication()
        var start: Intent? = null
        // Takes started services until one for EncryptServiceV23 appears, keeping its intent.
        waitWhile { (generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == EncryptServiceV23::class.java.name }?.also { start = it }) == null }
        // onHandleIntent is called directly, so the encryption runs in the test before the stored
        // values are read.
        Robolectric.buildService(EncryptServiceV23::class.java, start).create().get().onHandleIntent(start)
        val prefs = AppConfig.getLoginPreferencesV23()
        // AES/GCM with a 128-bit tag. The IV is stored in Base64 under the token's key prefixed
        // with EncryptServiceV23, the ciphertext under the token's key, and the key comes from
        // getOrCreateKey for login-token-main.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = Base64.decode(prefs.getString("EncryptServiceV23login-token-main", null), Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, EncryptServiceV23.getOrCreateKey("login-token-main"), GCMParameterSpec(128, iv))
        return String(cipher.doFinal(Base64.decode(prefs.getString("login-token-main", null), Base64.DEFAULT)))
    }

    /**
     * Lets the app's threads and the main looper run while the condition holds, 100 ms a try; the
     * main looper's clock moves on as well (the connectivity status comes after a delay).
     */
    private fun waitWhile(tries: Int = 50, pending: () -> Boolean) {
        // Returns as soon as pending is false. After all tries it returns quietly, about 5 s of
        // real and 5 s of looper time by default, leaving the caller's assertion to fail.
        repeat(tries) {
            if (!pending()) return
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    /** Waits with this class's waitWhile, which also moves the main looper's clock on. */
    private fun awaitPage(activity: Activity, path: String) {
        val url = server.rootUrl() + path
        // 100 tries give about 10 s of real time and 10 s of looper time for the page to show.
        waitWhile(100) { shownUrl(activity) != url }
        assertEquals(url, shownUrl(activity))
    }

    companion object {
        /**
         * The package name used in installBrowser's resolve entries and expected on the tab's
         * intent.
         */
        private const val BROWSER = "org.example.browser"
        private lateinit var server: StandInSiteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Installed before any application starts, because EncryptServiceV23 takes its key
            // from the key store.
            AndroidKeyStoreStandIn.install()
            server = startStandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
