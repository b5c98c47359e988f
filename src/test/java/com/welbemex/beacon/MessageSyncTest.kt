/*
 * Runs the proximity message sync against the test server's messaging API and checks the caching,
 * storage and error behaviour that results. Each test builds a caching repository through
 * repository(), which joins a SQLite-backed store with an HTTP client that sends a given
 * registration, and gives both the same clock. That clock reads the mutable field now, so a test
 * moves time just by changing the field. The server is started once for the whole class, so each
 * test first resets its shared fetch counter to zero. The fetch count then shows whether each read
 * went to the network or to storage.
 */
package com.welbemex.beacon

import app.api.MessagingRegistrationApiResponse
import app.dependencies.DependenciesHolder
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.database.beacon.BeaconDatabase
import com.welbemex.beacon.common.framework.exceptions.BeaconException
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.repository.BeaconRepositoryImpl
import com.welbemex.beacon.common.repository.CachingCampaignDataRepositoryImpl
import com.welbemex.beacon.common.repository.loadMessages
import com.welbemex.beacon.common.sqldelight.BeaconDatabaseHolder
import com.welbemex.beacon.http.GetMessagingRegistrationApiResponse
import com.welbemex.beacon.http.RegistrationHttpClient
import communicate.CommunicateRequestBuilder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sitestub.StandInSiteServer
import testhost.startStandInServer

/**
 * The proximity message sync against the stand-in's messaging API, with the parts joined as the
 * plugin's composition root joins them (database holder on beacon.db, the database-backed store,
 * the caching repository and the registration's HTTP client). The registration is the one the
 * running app got from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSyncTest {
    /**
     * Time in seconds for both repository layers; the clock lambda reads this field on every call,
     * so changes take effect without rebuilding the repository.
     */
    private var now = 1_700_000_000L
    /**
     * Reassigned on every repository() call; tearDown closes only the latest holder.
     */
    private lateinit var holder: BeaconDatabaseHolder

    @After
    fun tearDown() {
        holder.close()
        // The database is closed before the process ends.
        ProximityTestHost.endProcess()
    }

    private fun repository(registration: MessagingRegistrationApiResponse?): CachingCampaignDataRepositoryImpl {
        val app = RuntimeEnvironment.getApplication()
        holder = BeaconDatabaseHolder { AndroidSqliteDriver(BeaconDatabase.Schema, app, "beacon.db") }
        // The caching repository and the database store share this one clock, so both judge
        // freshness by the same time.
        val clock = { now }
        return CachingCampaignDataRepositoryImpl(
            clock,
            BeaconRepositoryImpl(holder.getDatabase().queries, clock),
            RegistrationHttpClient(CommunicateRequestBuilder(), GetMessagingRegistrationApiResponse { registration }),
        )
    }

    private fun registration(): MessagingRegistrationApiResponse = runBlocking {
        // Suspends until the app's content state first holds a non-null registration. If none
        // appears within 15 s, withTimeout throws and the test fails.
        withTimeout(15_000) { DependenciesHolder.instance.appDataRepository().contentState.filterNotNull().first() }
    }

    @Test
    fun syncWritesTheDatabaseAndASecondSyncWithinFourHoursUsesTheCache() = runBlocking {
        // The counter belongs to the class-wide server, so it is reset here to count only this
        // test's fetches.
        server.proximityFetches.set(0)
        val repository = repository(registration())
        val fetched = repository.refresh()!!
        assertEquals(1, server.proximityFetches.get())
        assertEquals(listOf("Welcome to the library", "You are on campus"), fetched.map { it.content.title })

        // Within four hours the stored messages are read back, with their beacons and geofences.
        now += 4 * 3600 - 1
        // Sorting by title removes any dependence on the order in which the store returns rows.
        val stored = repository.loadBeacons()!!.sortedBy { it.content.title }
        assertEquals(1, server.proximityFetches.get())
        assertEquals(fetched.sortedBy { it.content.title }, stored)
        val beaconMessage = stored[0]
        assertEquals(Beacon("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", 1, 2, 42.3770, -71.1167), beaconMessage.beacons.single())
        assertEquals(Message.Trigger.TriggerType.ENTER, beaconMessage.trigger.type)
        assertEquals(3600L, beaconMessage.trigger.minimumRecurringSeconds)
        assertEquals(5f, beaconMessage.trigger.triggerDistanceMeters)
        assertEquals(250f, stored[1].geofences.single().radius)

        // A beacon's messages and a geofence's messages come from their own queries.
        val queries = holder.getDatabase().queries
        // The update is stamped with the current clock. The assertion expects exactly the beacon
        // message's id back.
        assertEquals(listOf(beaconMessage.id), repository.updateBeacon(Beacon("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", 1, 2, 0.0, 0.0), now)!!.map { it.id })
        assertEquals(listOf(stored[1].id), repository.deleteBeacon("geofence-campus", now)!!.map { it.id })
        assertEquals(listOf("geofence-campus"), queries.getGeofenceById(stored[1].id).executeAsList().map { it.id })
        assertEquals(listOf("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6"), queries.getBeaconById(beaconMessage.id).executeAsList().map { it.uuid })

        // Four hours after the update the cache is stale and the messages are fetched again.
        now += 1
        repository.loadBeacons()
        assertEquals(2, server.proximityFetches.get())

        // loadMessages makes the request itself and parses its reply.
        assertEquals(fetched.map { it.id }, repository.loadMessages().map { it.id })
        // The count rises although a fetch just happened, so this call bypasses the cache.
        assertEquals(3, server.proximityFetches.get())
    }

    @Test
    fun aRefusedFetchIsReportedWithItsStatusAndAMissingRegistrationFailsBeforeAnyRequest() = runBlocking {
        server.proximityFetches.set(0)
        val stale = registration().let {
            // Copies the app's registration and changes only the token argument, so the request
            // goes to the same place but is refused.
            MessagingRegistrationApiResponse(it.deviceId, it.passKey, it.messagingUrl, it.appId, it.targetType, "not-the-token", it.tokenExpires)
        }
        val repository = repository(stale)
        val reported = mutableListOf<BeaconException>()
        repository.errors.collect { reported.add(it as BeaconException) }
        try {
            repository.refresh()
            fail("a 401 reply must fail the fetch")
        } catch (e: BeaconException) {
            // The exception carries the HTTP status of the refused reply.
            assertEquals(401, e.code)
        }
        // The refusal is also delivered once on the errors flow, besides being thrown.
        assertEquals(listOf(401), reported.map { it.code })
        // Without stored data the store is read instead, and it is empty.
        assertTrue(repository.loadBeacons()!!.isEmpty())

        // Closed here because the next repository() call replaces the holder, and tearDown would
        // close only the new one.
        holder.close()
        // The supplier returns null, so the client has no registration to send.
        val unregistered = repository(null)
        try {
            unregistered.refresh()
            fail("no registration, no request")
        } catch (e: Exception) {
            assertTrue(e.message!!.contains("No Communicate session data"))
        }
        // Zero also covers the refused request above, so neither refresh in this test moved the
        // counter.
        assertEquals(0, server.proximityFetches.get())
    }

    companion object {
        /**
         * Shared by all tests of the class; it is started before the first test and stopped after
         * the last.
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
