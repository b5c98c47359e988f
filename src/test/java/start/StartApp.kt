package start

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import keystore.AndroidKeyStoreStandIn
import sitestub.StandInSiteServer
import welbemex.tordelor.R
import welbemex.tordelor.activity.ModuleActivity
import java.nio.file.Paths
import testhost.views

/**
 * The README's start: Robolectric hosts the app, the stand-in site server answers on the
 * manifest's port 8085, and ModuleActivity opens (with -Durl=... as its "url" extra). It prints
 * what the screen shows. Run by name only: `mvn -B test -Dtest=StartApp [-Durl=...]`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // An empty -Durl= is ignored, so the activity opens its default page.
            System.getProperty("url")?.takeIf { it.isNotEmpty() }?.let { intent.putExtra("url", it) }
            val activity = Robolectric.buildActivity(ModuleActivity::class.java, intent).setup().get()
            // The last shown WebView under the content frame, in depth-first order, counts as the
            // page on screen.
            fun page() = views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<WebView>().lastOrNull { it.isShown }
            // Until the page that was asked for (or any page) shows, at most 30 s.
            for (i in 0 until 300) {
                // The base URL of the latest loadDataWithBaseURL call is the URL the page was
                // loaded for.
                val shown = page()?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }
                // With no url extra, the elvis returns the shown URL itself, so any page ends the
                // wait; otherwise the shown URL must match the request. 300 tries of 100 ms give
                // the 30 s limit.
                if (shown != null && (intent.getStringExtra("url") ?: shown) == shown) break
                // The sleep gives the app's background threads real time, and the idle then runs
                // what they posted to the main looper.
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            // single() throws unless exactly one BottomNavigationView is in the window.
            val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().single().menu
            println("Tabs: " + (0 until tabs.size()).map { tabs.getItem(it).title })
            println("Drawer: " + views(activity.findViewById<View>(R.id.navigation_menu_container)!!)
                .filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() })
            println("Page: " + page()?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl })
        } finally {
            // Stopped in finally, so a failed start still frees port 8085.
            server.stop()
        }
    }

    companion object {
        private lateinit var server: StandInSiteServer

        /**
         * Up before Robolectric creates the Application, which asks the server for hello.json; the
         * device's key store is there before the app starts, as on a device.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            // Serves stubs/site-data.json in place, unlike startStandInServer, which serves a
            // temporary copy.
            server = StandInSiteServer.start(Paths.get("stubs/site-data.json"), 8085)
        }
    }
}
