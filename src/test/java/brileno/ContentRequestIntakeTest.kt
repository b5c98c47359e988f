package brileno

import androidx.lifecycle.s_2
import app.content.ContentRequest
import loginhandler.LoginParams
import loginhandler.LoginUrlHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import resolver.Resolver

/** Content requests: how they are parsed, copied with their referrer, resolved and built for a login. */
// The plain Application: these tests build their parts themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ContentRequestIntakeTest {
    @Before
    fun setUp() {
        s_2.a = { "https://site.example/app" }
        s_2.b = { "https://site.example/app/" }
        s_2.c = { "tordelor" }
    }

    /** Resolves the site's http pages onto the content stack. */
    private val pages = object : Resolver {
        override fun canResolve(contentRequest: ContentRequest) = contentRequest.url.isHttp()
        override fun resolve(contentRequest: ContentRequest): PipelineResult = PipelineResult.AddToContentStack(contentRequest, true)
    }

    @Test
    fun requestsGetTheLastRequestAsReferrerAndUnresolvableOnesAreReported() {
        val notHandled = mutableListOf<PipelineResult.NotHandled>()
        val home = ContentRequest.parse("home")!!
        assertEquals("https://site.example/app/home", home.url.toUrlString())
        // The intake starts with home as its last request, so the first request it handles gets
        // home as its referrer; the lambda collects the NotHandled results.
        val intake = ContentRequestIntake(pages, home, { notHandled += it })

        val news = ContentRequest.parse("news")!!
        val added = intake.handleContentRequest(news) as PipelineResult.AddToContentStack
        // The intake adds a copy rather than the request it was given: the copy carries the
        // referrer and points back to the original as its parent, while the original keeps no
        // referrer.
        val copied = added.contentRequest as ContentRequest
        assertEquals(home.url, (copied.referrer as ContentRequest).url)
        assertSame(news, copied.parentRequest)
        assertEquals(news.url, copied.url)
        assertNull(news.referrer)

        val mail = ContentRequest.parse("mailto:someone@site.example")!!
        // A mailto request matches no resolver and is reported once through the callback; the last
        // request replayed by requestFlow is still the copy of news.
        assertTrue(intake.handleContentRequest(mail) is PipelineResult.NotHandled)
        assertEquals(1, notHandled.size)
        assertEquals(copied, intake.requestFlow.source.replayCache().last())
    }

    @Test
    fun loginReturnBecomesARequestForTheSuccessUrlWithTheReferer() {
        val from = ContentRequest.parse("https://site.example/app/login?_ralletec_from_url=news")!!.url
        // The map holds a successful login status, the action and both target URLs; from is the
        // login page's URL, and its spec becomes the Referer header.
        val params = LoginParams.LoginParamsFactory.fromMap(linkedMapOf<Any?, Any?>(
            "_ralletec_status" to "1", "_ralletec_action" to "login",
            "_ralletec_success_url" to "welcome", "_ralletec_failure_url" to "failed"), from)
        val requests = mutableListOf<ContentRequest>()
        val handler = LoginUrlHandler(RuntimeEnvironment.getApplication()) { requests += it; Unit }
        assertTrue(handler.canHandle(params))
        handler.handle(params)
        val request = requests.single()
        // The relative success URL welcome resolves under the site root.
        assertEquals("https://site.example/app/welcome", request.url.toUrlString())
        assertEquals(from.getSpec(), request.httpRequestParams.headers["Referer"])
    }
}
