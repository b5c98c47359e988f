/*
 * Checks the plugin's message sync against the server. The first fetch stores the messages in the
 * plugin's repository and schedules the unique refresh work four hours ahead. Loads inside that
 * window read the repository without fetching again. A "update_proximity_messages" push action
 * runs one UpdateMessagesWorker, which fetches again. A fetch that fails because the server is
 * down schedules a retry after about an hour. A registration whose token the server refuses
 * cancels all refresh work. delaySeconds reads a work's initial delay from WorkManager's own
 * database.
 */
package com.welbemex.beacon

import android.Manifest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.api.MessagingRegistrationApiResponse
import app.dependencies.DependenciesHolder
import com.welbemex.beacon.ProximityTestHost.app
import com.welbemex.beacon.ProximityTestHost.bindProximityService
import com.welbemex.beacon.ProximityTestHost.grant
import com.welbemex.beacon.ProximityTestHost.refreshWork
import com.welbemex.beacon.ProximityTestHost.waitWhile
import com.welbemex.beacon.dependencies.ProximityDependencies
import com.welbemex.beacon.dependencies.getRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sitestub.StandInSiteServer
import welbemex.tordelor.application.TordelorApplication
import testhost.startStandInServer

/**
 * The message sync of the running plugin service (the permissions granted): the campaign engine
 * fetches the proximity messages from the messaging API into beacon.db, schedules the next
 * refresh, refreshes on the push action and handles refused and failed fetches.
 */
@RunWith(RobolectricTestRunner::class)
class ProximitySyncTest {

    @Before
    fun startApp() {
        ProximityTestHost.createProviders()
        // Everything is granted so the service goes straight to the campaigns and their sync.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
        // The fetch counter lives on the server shared by the class, so it is reset for each test.
        server.proximityFetches.set(0)
    }

    @After
    fun tearDown() = ProximityTestHost.endProcess()

    @Test
    fun theServiceSyncsTheMessagesIntoTheDatabaseAndRefreshesOnThePushAction() {
        bindProximityService()
        // Once the messages are stored, the next refresh is scheduled.
        waitWhile { refreshWork().isEmpty() }
        // Exactly one fetch has happened by the time the refresh work is scheduled.
        assertEquals(1, server.proximityFetches.get())

        // The messages are in the database; read within four hours, they come from it.
        val repository = ProximityDependencies.getDependencies(app).getRepository()
        // loadBeacons suspends, so it is run blocking. Sorting by title fixes the order, putting
        // "Welcome…" before "You…".
        val stored = runBlocking { repository.loadBeacons() }.sortedBy { it.content.title }
        assertEquals(listOf("Welcome to the library", "You are on campus"), stored.map { it.content.title })
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", stored[0].beacons.single().uuid)
        assertEquals("geofence-campus", stored[1].geofences.single().requestId)
        // Still only one fetch: the messages above came from the repository, not the server.
        assertEquals(1, server.proximityFetches.get())

        // The next refresh is scheduled four hours ahead.
        assertEquals(4 * 3600L, delaySeconds(refreshWork().single()), 60.0)

        // The push action "update_proximity_messages" refreshes them now, in a worker; other actions don't.
        fun workers() = WorkManager.getInstance(app).getWorkInfosByTag(UpdateMessagesWorker::class.java.name).get()
        // The worker ids that exist before the push are recorded so that only the runs started by
        // the push are counted.
        val earlier = workers().map { it.id }
        // The unrelated action is emitted first; the check for exactly one new worker below shows
        // that it started none.
        TordelorApplication.getPushNotificationActionsEvent().emit(mapOf("update_badges" to "1"))
        TordelorApplication.getPushNotificationActionsEvent().emit(mapOf("update_proximity_messages" to "1"))
        fun refreshed() = workers().filter { it.id !in earlier && it.state == WorkInfo.State.SUCCEEDED }
        waitWhile { refreshed().isEmpty() }
        assertEquals(1, refreshed().size)
        // The worker's run fetched from the server again, which is why the count is now above one.
        assertTrue(server.proximityFetches.get() > 1)
    }

    @Test
    fun aFailedFetchRetriesInAnHourAndARefusedOneStopsTheRefreshes() {
        bindProximityService()
        waitWhile { refreshWork().isEmpty() }
        // The regular four-hour refresh ids are kept so that the retry can be told apart from
        // them.
        val scheduled = refreshWork().map { it.id }.toSet()
        // This registration state is what the sync fetches with. Assigning it a new value makes
        // the messages fetched again.
        val registration = DependenciesHolder.instance.appDataRepository().contentState

        // The server is down when a new registration makes the messages fetched again.
        server.stop()
        // The finally block restarts the server whether or not the retry check passes, so the rest
        // of the test and the class's stopServer still have a running server.
        try {
            // Copies the registration with tokenExpires one higher (null counts as 0, giving 1),
            // so the value differs and a new fetch starts while the server is down.
            registration.value = registration.value!!.let {
                MessagingRegistrationApiResponse(it.deviceId, it.passKey, it.messagingUrl, it.appId, it.targetType, it.token, (it.tokenExpires ?: 0) + 1)
            }
            fun retries() = refreshWork().filter { it.id !in scheduled }.map { delaySeconds(it) }.filter { it < 2 * 3600 }
            // Only new works with a delay under two hours count, which excludes any four-hour
            // refresh. For example, a 3,600 s retry passes and a 14,400 s refresh does not.
            waitWhile { retries().isEmpty() }
            assertEquals(3600L, retries().single(), 60.0)
        } finally {
            // The restarted server replaces the companion's reference, so stopServer stops this
            // new one.
            server = startStandInServer()
        }

        // A registration that the server refuses (401) stops the refreshes.
        registration.value = registration.value!!.let {
            // The token is changed to one the server does not accept, so the fetch is answered
            // with 401.
            MessagingRegistrationApiResponse(it.deviceId, it.passKey, it.messagingUrl, it.appId, it.targetType, "not-the-token", it.tokenExpires)
        }
        // Waits until no refresh work is still enqueued or running, then expects every one to have
        // been cancelled rather than run.
        waitWhile { refreshWork().any { !it.state.isFinished } }
        assertTrue(refreshWork().all { it.state == WorkInfo.State.CANCELLED })
    }

    /** The delay that the refresh was scheduled with. */
    private fun delaySeconds(work: WorkInfo): Long = runBlocking(Dispatchers.IO) {
        // WorkSpec stores the initial delay in milliseconds, so it is divided by 1000; for
        // example, 14,400,000 ms gives 14,400 s.
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.initialDelay / 1000
    }

    /**
     * Compares second counts within a delta by widening both to Double for JUnit's delta overload.
     */
    private fun assertEquals(expected: Long, actual: Long, delta: Double) = assertEquals(expected.toDouble(), actual.toDouble(), delta)

    companion object {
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
