/*
 * Checks that Robolectric's start of TordelorApplication runs onCreate to the end. It looks at the
 * global instance, the Koin binder registry, the dependency holder, the saved logging ids, the
 * site data fetched from the StandInSiteServer and the legacy preference migration. The second
 * test writes a legacy root server and calls onCreate again by hand, to show that the migrated
 * value wins over the manifest's URL. Koin's global context and DependenciesHolder are static, so
 * tearDown clears them before the next application is built. The server runs for the whole class,
 * since the application reaches it at a fixed address.
 */
package welbemex.tordelor.application

import android.app.AppOpsManager
import app.dependencies.DependenciesHolder
import app.viewmodel.NavigationStateViewModel
import app.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sitestub.StandInSiteServer
import welbemex.tordelor.content.viewbinding.BindingCache
import wiring.ConfigFactory
import config.AppConfig
import images.ImageLoaderReset
import site.TordelorSite
import timber.log.Timber
import welbemex.tordelor.logging.FormattingLogger
import wiring.LoaderFactory
import testhost.startStandInServer

/** The process start: Robolectric creates TordelorApplication from the manifest and runs onCreate. */
@RunWith(RobolectricTestRunner::class)
class TordelorApplicationTest {

    /**
     * Robolectric builds a new application for each test, but Koin's global context and
     * DependenciesHolder.instance are static, so without this the next onCreate would meet the
     * previous test's graph.
     */
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun onCreateSetsUpTheProgram() {
        val app = RuntimeEnvironment.getApplication() as TordelorApplication
        assertSame(app, TordelorApplication.instance)

        // The view-model -> binder registry that the screens look their binders up in.
        val binders = GlobalContext.get().get<BindingCache>().entries
        // The registry holds exactly 20 view-model classes, so adding or removing a binder changes
        // this count.
        assertEquals(20, binders.size)
        assertSame(LoaderFactory.INSTANCE, binders[SplashViewModel::class.java])
        assertSame(ConfigFactory.INSTANCE, binders[NavigationStateViewModel::class.java])

        // The composition root, and the ids saved for logging.
        val dependencies = DependenciesHolder.instance
        assertSame(dependencies, app.appDependencies)
        val preferences = app.deviceMetadataRepository.preferences.invoke()
        assertNotNull(preferences.getString("installation_id", null))
        assertNotNull(preferences.getString("session_id", null))

        // The site's data, fetched from the site server that the manifest names.
        val hello = runBlocking {
            // loginState is null until the first hello reply arrives. filterNotNull().first()
            // suspends until then, and withTimeout fails the test after 15 s rather than letting
            // it hang when the server cannot be reached.
            withTimeout(15_000) { dependencies.appDataRepository().loginState.filterNotNull().first() }
        }
        // The reply's baseUrl equals the server root, which shows the app took its site URL from
        // the manifest.
        assertEquals(server.rootUrl(), hello.baseUrl)

        // Logging through Parse (the manifest's Parse keys), the site object, the legacy migration, the image loader.
        assertTrue(Timber.forest().any { it is FormattingLogger })
        assertEquals(server.rootUrl(), TordelorSite.baseUrl)
        // The flag is set once onCreate has run, so a later start skips the migration unless the
        // flag is cleared, as the second test does.
        assertTrue(AppConfig.getGlobalPreferences().getBoolean("RanLegacyPreferenceMigrations", false))
        assertNotNull(ImageLoaderReset.memoryCache)
        assertNotNull(TordelorApplication.userAgent)
    }

    @Test
    fun legacyRootServerIsMigratedOnceAndTakesPrecedence() {
        val app = RuntimeEnvironment.getApplication() as TordelorApplication
        val prefix = AppConfig.getPreferencesPrefix()
        // Writes a legacy root server into the AppPrefs store named from the preferences prefix,
        // and clears the migration flag so that the coming onCreate runs the migration again.
        app.getSharedPreferences("$prefix.AppPrefs", 0).edit().putString("LastRootServer", "http://127.0.0.1:8085/legacy").commit()
        app.getSharedPreferences("$prefix.GlobalPrefs", 0).edit().putBoolean("RanLegacyPreferenceMigrations", false).commit()
        // A second start of the process state, with the legacy store in place.
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
        // Removes the noted-op callback the first start left on AppOpsManager, because the
        // platform takes only one at a time and onCreate runs again next.
        app.getSystemService(AppOpsManager::class.java)!!.setOnOpNotedCallback(null, null)
        app.onCreate()

        // The legacy value, the /legacy path on port 8085, now wins over the manifest's URL in
        // both AppConfig and TordelorSite.
        assertEquals("http://127.0.0.1:8085/legacy", AppConfig.getRootServer())
        assertEquals("http://127.0.0.1:8085/legacy", TordelorSite.baseUrl)
        assertTrue(AppConfig.getGlobalPreferences().getBoolean("RanLegacyPreferenceMigrations", false))
    }

    companion object {
        private lateinit var server: StandInSiteServer

        /** The manifest's TordelorURL (port 8085 on this machine) is where the stand-in listens. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class, before Robolectric creates any application, so every
            // onCreate in both tests finds it listening.
            server = startStandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
