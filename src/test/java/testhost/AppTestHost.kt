package testhost

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sitestub.StandInSiteServer
import welbemex.tordelor.R
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/*
 * What the tests of the running app share: the stand-in site server on a copy of the data file, and
 * waiting for the app's threads and looking at what the screen shows.
 */

/** The stand-in site server on the manifest's port, serving a copy of stubs/site-data.json. */
fun startStandInServer(): StandInSiteServer {
    val data = Files.createTempFile("site-data", ".json")
    Files.copy(Paths.get("stubs/site-data.json"), data, StandardCopyOption.REPLACE_EXISTING)
    return StandInSiteServer.start(data, 8085)
}

/** Lets the main looper and the app's threads run while the condition holds, 100 ms a try. */
fun waitWhile(tries: Int = 50, pending: () -> Boolean) {
    repeat(tries) {
        if (!pending()) return
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
}

/** The next activity started with an intent that matches, waiting for it a while. */
fun awaitStarted(activity: Activity, matches: (Intent) -> Boolean): Intent {
    repeat(50) {
        generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull(matches)?.let { return it }
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
    error("no activity started")
}

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun shownWebView(activity: Activity): WebView? =
    views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<WebView>().lastOrNull { it.isShown }

fun shownUrl(activity: Activity): String? =
    shownWebView(activity)?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }

/** Waits until the content shows the page at [url]. */
fun awaitPageAt(activity: Activity, url: String, tries: Int = 100) {
    waitWhile(tries) { shownUrl(activity) != url }
    assertEquals(url, shownUrl(activity))
}
