/*
 * Tests RenviTroImpl, the URL model the app builds from a string plus lambdas for the app URL, the
 * base URL and a scheme word. The tests append request parameters through ApiRequests and read
 * them back from the built string. They also resolve relative strings, decide whether a URL
 * belongs to the site, replace one parameter, and check that an unparsable string answers null.
 */
package renvitro

import app.api.ApiRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The URL model: how a request URL gets its parameters and how a URL string is read back. */
// The plain Application: these tests build their parts themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RenviTroTest {
    /**
     * The app URL has no trailing slash, while the base URL has one; relative strings resolve
     * against the base URL.
     */
    private val appUrl = { "https://site.example/app" }
    private val baseUrl = { "https://site.example/app/" }

    /**
     * Each URL is built fresh from its spec with the same three lambdas, so tests never share
     * state.
     */
    private fun url(spec: String) = RenviTroImpl(spec, appUrl, baseUrl, { "tordelor" })

    @Test
    fun requestParametersAreAddedAndParsedBack() {
        val hello = url("https://site.example/app/tordelor/hello.json")
        // linkedMapOf keeps insertion order. A two-item list is read back joined by a comma, and
        // an empty list still leaves its key present.
        ApiRequests.appendParams(linkedMapOf("ids" to listOf("1", "2"), "flag" to emptyList(), "lat" to listOf("48.1")), hello)
        // build() returns a nullable string; the parse-back checks that appendParams produced a
        // URL string the model reads again.
        val parsed = url(hello.build()!!)
        assertEquals("1,2", parsed.getQueryParam("ids"))
        assertEquals("48.1", parsed.getQueryParam("lat"))
        assertTrue(parsed.hasQueryParam("flag"))
        assertEquals("/app/tordelor/hello.json", parsed.getPath())
        // The model built by appending and the model parsed from its string compare equal.
        assertEquals(hello, parsed)
    }

    @Test
    fun relativeUrlsResolveAgainstTheBaseUrlAndLocalityFollowsTheSite() {
        val relative = url("news/today?x=1")
        assertEquals("https://site.example/app/news/today?x=1", relative.toUrlString())
        assertTrue(relative.isLocal())
        assertTrue(url("tordelor://menu").isLocal())
        assertFalse(url("https://other.example/app/news").isLocal())
        // "/application" starts with the characters "/app" yet is not local, so locality is
        // decided by more than a plain string prefix.
        assertFalse(url("https://site.example/application").isLocal())
    }

    @Test
    fun replacingAParameterKeepsTheOthersAndAnUnparsableUrlAnswersNothing() {
        val page = url("https://site.example/app/page?a=1&b=2")
        page.replaceQueryParam("b", "9")
        assertEquals("1", page.getQueryParam("a"))
        assertEquals("9", page.getQueryParam("b"))
        // A spec with an invalid percent escape and a space leaves no parsed URL behind it.
        val broken = url("%zz bad")
        assertNull(broken.getHost())
        assertFalse(broken.isLocal())
        // Adding a parameter to the broken URL has no effect; reading it back still gives null.
        broken.addQueryParam("c", "3")
        assertNull(broken.getQueryParam("c"))
    }
}
