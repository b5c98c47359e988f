package welbemex.tordelor.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import app.dependencies.DependenciesHolder
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.TordelorSite
import welbemex.tordelor.R
import welbemex.tordelor.application.TordelorApplication

@RunWith(RobolectricTestRunner::class)
class ErrorActivityTest {

    /**
     * Clears what the activity's start registered, so the next test starts from nothing.
     */
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun showsTheErrorAndItsResetServerLinkDropsTheSavedServer() {
        // A saved server is set first, so the reset has something to remove.
        AppConfig.getPreferences().edit().putString("LastRootServer", "http://127.0.0.1:8085/other").commit()
        val intent = Intent()
            .putExtra("error_title", "No connection")
            .putExtra("error_message", "The site did not answer.")
            .putExtra("error_html", "<a href=\"kgonative://resetserver\">Use the app's site</a>")
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        assertEquals("No connection", activity.findViewById<TextView>(R.id.errorActivityTitleText)!!.text.toString())
        assertEquals("The site did not answer.", activity.findViewById<TextView>(R.id.errorActivityDescriptionText)!!.text.toString())

        val page = activity.findViewById<WebView>(R.id.errorActivityDescriptionWebView)!!
        // true means the client handled the link itself instead of letting the web view load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "kgonative://resetserver"))
        assertNull(AppConfig.getPreferences().getString("LastRootServer", null))
        // After the reset the site's base URL equals the app's configured URL.
        assertEquals(TordelorApplication.getTordelorUrl(), TordelorSite.baseUrl)
    }
}
