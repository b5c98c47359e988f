package welbemex.tordelor.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sitestub.StandInSiteServer
import toolbar.ToolbarViewModel
import welbemex.tordelor.R
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/** The main screen against the stand-in site server that the manifest's TordelorURL names. */
@RunWith(RobolectricTestRunner::class)
class ModuleActivityTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun showsTheHomeTabWithItsTitleTabsAndMenu() {
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        awaitPage(activity, "/home")

        // The test stands in for the browser engine: it reports the page as loaded, with its title.
        val webView = shownWebView(activity)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, server.rootUrl() + "/home")
        // Its title reaches the toolbar; the site config's navbar image stands in its place.
        val toolbar = DependenciesHolder.instance.navigationState().stateB.value as ToolbarViewModel
        repeat(50) { if (toolbar.title.value == null) ShadowLooper.idleMainLooper() }
        assertEquals(webView.title, toolbar.title.value)
        assertTrue(activity.findViewById<View>(R.id.toolbar_image)!!.isShown)

        val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().single().menu
        assertEquals(listOf("Home", "Inbox"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val menu = views(activity.findViewById<View>(R.id.navigation_menu_container)!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(menu.toString(), menu.containsAll(listOf("Browse", "News", "Events")))
    }

    @Test
    fun urlExtraOpensItsPageBackReturnsAndPluginResultOpensItsUrl() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("url", "${server.rootUrl()}/news")
        val controller = Robolectric.buildActivity(ModuleActivity::class.java, intent).setup()
        val activity = controller.get()
        awaitPage(activity, "/news")

        activity.onBackPressed()
        awaitPage(activity, "/home")

        // A plugin hands back a url (result 111), which opens in the current tab.
        activity.startActivityForResult(Intent("plugin"), 45)
        shadowOf(activity).receiveResult(Intent("plugin"), 111, Intent().putExtra("url", "${server.rootUrl()}/events"))
        awaitPage(activity, "/events")
        activity.onBackPressed()
        awaitPage(activity, "/home")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownWebView(activity: Activity): WebView? =
        views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<WebView>().lastOrNull { it.isShown }

    private fun shownUrl(activity: Activity): String? =
        shownWebView(activity)?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }

    private fun awaitPage(activity: Activity, path: String) {
        val url = server.rootUrl() + path
        repeat(100) {
            if (shownUrl(activity) == url) return
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(url, shownUrl(activity))
    }

    companion object {
        private lateinit var server: StandInSiteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempFile("site-data", ".json")
            Files.copy(Paths.get("stubs/site-data.json"), data, StandardCopyOption.REPLACE_EXISTING)
            server = StandInSiteServer.start(data, 8085)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
