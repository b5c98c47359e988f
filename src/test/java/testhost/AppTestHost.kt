package testhost

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.parse.EventuallyQueueStart
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sitestub.StandInSiteServer
import welbemex.tordelor.R
import welbemex.tordelor.application.TordelorApplication
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/*
 * What the tests of the running app share: the stand-in site server on a copy of the data file, and
 * waiting for the app's threads and looking at what the screen shows.
 */

/** The stand-in site server on the manifest's port, serving a copy of stubs/site-data.json. */
fun startStandInServer(): StandInSiteServer {
    // Each start gets its own temporary copy, so servers of different test classes never work on
    // the same file.
    val data = Files.createTempFile("site-data", ".json")
    Files.copy(Paths.get("stubs/site-data.json"), data, StandardCopyOption.REPLACE_EXISTING)
    return StandInSiteServer.start(data, 8085)
}

/** Lets the main looper and the app's threads run while the condition holds, 100 ms a try. */
fun waitWhile(tries: Int = 50, pending: () -> Boolean) {
    // Checks before sleeping, so an already-false condition returns at once. On timeout it returns
    // silently after tries × 100 ms (5 s by default), and callers assert afterwards.
    repeat(tries) {
        if (!pending()) return
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
}

/** The next activity started with an intent that matches, waiting for it a while. */
fun awaitStarted(activity: Activity, matches: (Intent) -> Boolean): Intent {
    repeat(50) {
        // Pulls every started activity queued on the application; those that do not match are
        // consumed and lost to later checks.
        generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull(matches)?.let { return it }
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
    // Reached after 50 tries, about 5 s, without a match.
    error("no activity started")
}

/**
 * Pre-order, depth first: a parent comes before its children, so later items lie deeper or further
 * right in the tree.
 */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/**
 * Picks the last shown WebView in pre-order, which is the one drawn on top when several content
 * views are stacked.
 */
fun shownWebView(activity: Activity): WebView? =
    views(activity.findViewById<View>(R.id.content_frame)!!).filterIsInstance<WebView>().lastOrNull { it.isShown }

fun shownUrl(activity: Activity): String? =
    shownWebView(activity)?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }

/** Waits until the content shows the page at [url]. */
fun awaitPageAt(activity: Activity, url: String, tries: Int = 100) {
    // Defaults to 100 tries, about 10 s; the assert that follows reports expected and actual URLs
    // if the wait ran out.
    waitWhile(tries) { shownUrl(activity) != url }
    assertEquals(url, shownUrl(activity))
}

/**
 * The settings' logging switch, on a device that has granted the normal network-state permission
 * at install (Robolectric grants none by itself), so that the Parse SDK's save queue runs.
 */
fun setLogging(on: Boolean) {
    val app = RuntimeEnvironment.getApplication() as TordelorApplication
    // The grant must come before the queue is told, and the queue must be told before logging is
    // switched.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
    EventuallyQueueStart.afterNetworkPermissionGranted()
    // commit() writes synchronously, so the preference is set when this returns.
    app.deviceMetadataRepository.preferences.invoke().edit().putBoolean("enable_logging", on).commit()
}

/** The objects of a class (Log, HttpRequest, Login, Logout) that the Parse stand-in keeps. */
fun parseObjects(server: StandInSiteServer, type: String): List<JsonNode> =
    OkHttpClient().newCall(
        Request.Builder().url(server.rootUrl() + "/parse/classes/$type")
            .header("X-Parse-Application-Id", "tordelor-log").header("X-Parse-Client-Key", "tordelor-log-client").build()
    ).execute().use { ObjectMapper().readTree(it.body!!.string()).path("results").toList() }
