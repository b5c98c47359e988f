/*
 * Drives ApiSequencer against a StandInSiteServer that serves a temporary copy of
 * stubs/site-data.json, so a test can edit the data while it runs. Every sequencer in a test
 * shares the test's SharedPreferences and one coroutine scope, which is cancelled afterwards. A
 * second sequencer built against an address where nothing answers shows what was restored from
 * those preferences. The await helper blocks until a property yields a non-null value.
 */
package app.api

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.s_2
import app.errors.TordelorError
import app.tordelor.net.LaunchUrlRepository
import app.tordelor.net.LocationSwitch
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import renvitro.RenviTroCreator
import resources.ResourceProvider
import sitestub.StandInSiteServer

/** The site-data jobs, through ApiSequencer against the stand-in site server. */
// The plain Application: these tests build their parts themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ApiSequencerTest {
    private lateinit var data: Path
    private lateinit var server: StandInSiteServer
    private lateinit var prefs: SharedPreferences
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        // Each test works on its own copy of the stub data, so the edit made by
        // changedMenuHashFetchesTheMenusAgain never reaches the file under stubs.
        data = Files.createTempFile("site-data", ".json")
        Files.copy(Paths.get("stubs/site-data.json"), data, java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        server = StandInSiteServer.start(data, 0)
        s_2.a = { server.rootUrl() }
        s_2.b = { server.rootUrl() }
        s_2.c = { "app" }
        // Every sequencer built in a test gets this same preferences object, which is how a second
        // sequencer can start with the first one's saved replies.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("api", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops every job the sequencers started, before the server they talk
        // to goes away.
        scope.cancel()
        server.stop()
    }

    private fun sequencer(root: String = server.rootUrl(), location: ApiSequencer.LocationAccess = ApiSequencer.LocationAccess.NONE, resources: ResourceProvider? = null) =
        ApiSequencer(scope, ApiRequestRunner(), LaunchUrlRepository(Bundle().apply { putString("TordelorURL", root) }, prefs), prefs, location, resourceProvider = resources)

    /**
     * Skips the nulls a property holds before its first result, and fails the test with a timeout
     * exception after 15 seconds.
     */
    private fun <T> await(flow: Flow<T?>): T = runBlocking { withTimeout(15_000) { flow.filterNotNull().first() } }

    @Test
    fun fetchesHelloMenusSitesAndRegistersTheDevice() {
        // The sequencer fetches everything by itself; the test only waits for each property in
        // turn.
        val seq = sequencer()
        val hello = await(seq.loginState)
        assertEquals(server.rootUrl(), hello.baseUrl)
        assertEquals(server.rootUrl() + "/home", hello.homeUrl)
        val menus = await(seq.menusResponse)
        assertEquals("Me", menus.userMenuApiResponse.title)
        assertEquals("Menu", menus.navigationMenuApiResponse.title)
        val sites = await(seq.sitesResponse)
        assertEquals(listOf("north-main", "south-main"), sites.sites.map { it.id })
        assertEquals(setOf("north", "south"), sites.siteGroups.map { it.id }.toSet())
        val registration = await(seq.contentState)
        // The registered id must be one the server recorded, which shows that the registration
        // request reached it.
        assertTrue(server.registeredDevices().contains(registration.deviceId))
    }

    @Test
    fun siteSwitchUnregistersTheDevice() {
        val seq = sequencer()
        await(seq.loginState)
        val deviceId = await(seq.contentState).deviceId
        runBlocking {
            seq.siteRequestRepository.urlFlow.emit(LocationSwitch(server.rootUrl(), server.rootUrl() + "/south"))
            // Polls the server every 50 ms until the device id is gone; if it stays, the timeout
            // fails the test.
            withTimeout(15_000) { while (server.registeredDevices().contains(deviceId)) delay(50) }
        }
    }

    @Test
    fun restoresCachedRepliesAtStartWhenTheServerIsUnreachable() {
        val first = sequencer()
        await(first.menusResponse)
        val deviceId = await(first.contentState).deviceId
        // Leaves time for the first sequencer's replies to be saved before the second one is
        // built.
        runBlocking { delay(500) }
        val restored = sequencer(root = "http://127.0.0.1:9")
        // The value is read directly rather than awaited, because nothing can be fetched from the
        // dead address; the cached menus must be present as soon as the sequencer exists.
        assertEquals("Me", restored.menusResponse.value!!.userMenuApiResponse.title)
        assertEquals(deviceId, restored.contentState.value!!.deviceId)
    }

    @Test
    fun fetchesTheSiteConfigAndRestoresItAtStart() {
        val resources = ResourceProvider(RuntimeEnvironment.getApplication().resources)
        val config = await(sequencer(resources = resources).siteConfigResponse)
        assertEquals(server.rootUrl() + "/nav.png", config.topNavBarImageUrl)
        assertEquals(server.rootUrl() + "/news", config.navigationGroupLinks["news"]?.url)
        // Color.parseColor turns "#336699" into the packed ARGB int 0xFF336699, which the parsed
        // theme must hold.
        assertEquals(Color.parseColor("#336699"), config.siteTheme.topNavigationBarTheme.backgroundColor)
        assertEquals(18, config.siteTheme.baseFontSize)
        // The reply was saved before the config was published, so a new sequencer starts with it.
        val restored = sequencer(root = "http://127.0.0.1:9", resources = resources).siteConfigResponse.value!!
        assertEquals(config.navigationGroupLinks, restored.navigationGroupLinks)
        assertEquals(config.siteTheme.topNavigationBarTheme, restored.siteTheme.topNavigationBarTheme)
    }

    @Test
    fun pageStateChangeOverridesTheHashes() {
        // No server: no reply can write other hashes while the override is awaited.
        val seq = sequencer(root = "http://127.0.0.1:9")
        runBlocking {
            withTimeout(15_000) {
                // Waits until the sequencer is collecting pageStateChangeFlow, so the state change
                // is not emitted before anyone listens.
                while (seq.pageStateChangeFlow.subscriptionCount.value == 0) delay(20)
                // The state-change URL carries the new hashes as query parameters; s2 and u2 must
                // appear in a later success value.
                seq.pageStateChangeFlow.emit(RenviTroCreator.create(server.rootUrl() + "/statechange?siteConfigAPIState=s2&userMenuAPIState=u2"))
                seq.successFlow.first { it.siteConfigApiHash == "s2" && it.userMenuApiHash == "u2" }
            }
        }
    }

    @Test
    fun locateSiteOffersTheNearestSiteGroup() {
        // A location access that has neither a current nor a last location, and whose locations
        // flow gives exactly one fixed coordinate.
        val munich = object : ApiSequencer.LocationAccess {
            override suspend fun current(): Location? = null
            override fun lastLocation(): Location? = null
            override fun locations(config: Any?): Flow<Coordinates?> = flowOf(Coordinates(48.1, 11.5))
        }
        val located = await(sequencer(location = munich).locateSiteResponse)
        // The prompt text names the site group that the stub data places nearest to that
        // coordinate.
        assertEquals("Switch to South?", located.promptData["message"])
    }

    @Test
    fun changedMenuHashFetchesTheMenusAgain() {
        val seq = sequencer()
        assertEquals("Me", await(seq.menusResponse).userMenuApiResponse.title)
        // Rewrites the live data file the server reads, changing only the user menu's title.
        val text = String(Files.readAllBytes(data)).replace("\"title\": \"Me\"", "\"title\": \"You\"")
        Files.write(data, text.toByteArray())
        runBlocking {
            withTimeout(15_000) {
                // Asks for hello again until the sequencer, seeing the new menu hash, has fetched the menus.
                while (seq.menusResponse.value?.userMenuApiResponse?.title != "You") {
                    seq.newRequests.emit(HelloApiRequest())
                    delay(200)
                }
            }
        }
    }

    @Test
    fun errorRepliesGiveAGeneralErrorAndNoData() {
        val seq = sequencer(root = "http://127.0.0.1:9")
        // startApiRequest is given reply text directly, so no network is needed; the parser
        // expects a menus reply inside the common response wrapper.
        val menusParser = ApiSequencer.parser<MenusApiResponse>(ResponseWrapperParser.INSTANCE)
        val denied = seq.startApiRequest("""{"error": {"code": 403, "title": "No", "message": "Denied"}}""", menusParser)
        assertNull(denied.endpointDataResponse)
        // An error object in the reply yields no endpoint data and is published as a
        // GeneralApiError carrying the reply's code, title and message.
        assertEquals(TordelorError(403, "No", "Denied"), (seq.generalApiResponse.value as GeneralApiResponse.GeneralApiError).tordelorError)
        // A sites reply where menus are expected: its command does not match.
        val sitesReply = java.net.URL(server.rootUrl() + "/tordelor/sites.json").readText()
        val wrong = seq.startApiRequest(sitesReply, menusParser)
        assertNull(wrong.endpointDataResponse)
        assertTrue(wrong.generalApiResponse is GeneralApiResponse.GeneralApiError)
        assertTrue(seq.generalApiResponse.value is GeneralApiResponse.GeneralApiError)
    }

    @Test
    fun unreachableServerGivesNoHello() {
        val seq = sequencer(root = "http://127.0.0.1:9")
        // After two seconds against an address where nothing answers, the hello property must
        // still be empty, not an error value.
        runBlocking { delay(2_000) }
        assertNull(seq.loginState.value)
    }
}
