/*
 * Drives the settings screen and the notification screen under Robolectric and checks where each
 * one leads. The first test asks the package manager which activity handles
 * ACTION_APPLICATION_PREFERENCES for this package and launches that activity. It then reads the
 * build summaries from the single SettingsFragment and checks the work that the logging switch
 * enqueues. The second test launches NotificationActivity with a url and reads the activity it
 * starts next. After each test, Koin's global context is stopped and DependenciesHolder is cleared
 * so the next activity setup can start them again.
 */
package welbemex.tordelor.activity

import android.content.Intent
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dependencies.DependenciesHolder
import listeners.IndexedListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import welbemex.tordelor.R
import welbemex.tordelor.fragment.SettingsFragment
import java.util.concurrent.TimeUnit

/** The screens beside the main one: settings and the notification trampoline. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    @After
    fun tearDown() {
        // Koin's global context refuses a second start while one is running, so it must be stopped
        // before the next test's activity starts it.
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun theSystemsAppSettingsIntentOpensTheSettingsWithTheBuildAndTheLoggingSwitchSchedulesItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is initialized by hand with a default Configuration so that the later
        // getInstance call, and any call made by the switch's click handling, finds an instance.
        WorkManager.initialize(app, Configuration.Builder().build())
        // The system's route to an app's own settings resolves to the settings screen.
        val intent = Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.packageName)
        val found = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SettingsActivity::class.java.name, found.name)
        // The activity is launched with the component the resolver returned, so the screen under
        // test is the one the system route actually picks and the intent keeps its action.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent.setClassName(found.packageName, found.name)).setup().get()
        val settings = activity.supportFragmentManager.fragments.single() as SettingsFragment
        // A nonzero item count shows that the preference list was inflated and bound, not just
        // that the fragment exists.
        assertTrue(settings.listView.adapter!!.itemCount > 0)
        assertEquals("build-1", settings.findPreference<Preference>(app.getString(R.string.build_identifier_preference_key))!!.summary)
        assertEquals("1.0.0", settings.findPreference<Preference>(app.getString(R.string.build_version_preference_key))!!.summary)

        settings.findPreference<SwitchPreferenceCompat>(app.getString(R.string.enable_logging_preference_key))!!.performClick()
        // Idling the main looper runs whatever the click posted before the work is queried.
        ShadowLooper.idleMainLooper()
        // The future is awaited for at most 10 seconds, and single() fails if no work, or more
        // than one item, exists under that unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(IndexedListener.LOGGING_TIMEOUT_WORK).get(10, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun aNotificationOpensItsUrlOnTheMainScreen() {
        val url = "http://127.0.0.1:8085/news"
        // The url goes in under the "url" key; the screen is expected to pass it on to
        // ModuleActivity under the key "NotificationActivity", along with a STATE extra.
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ModuleActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra("NotificationActivity"))
        assertEquals("STATE_NOTIFICATION_RECEIVED", started.getStringExtra("STATE"))
    }
}
