/*
 * Drives one ContentStack through its navigation rules and reads its published state after each
 * step. request() wraps a site path in a ContentRequest with a chosen NavigationAction, and
 * submitRequest() hands it to the stack. paths() maps stackState's entries back to their paths,
 * and isOpen() pops the head. The scope is Unconfined, so work the stack launches runs on the test
 * thread, and the state can be asserted right after each call. The scope is cancelled after the
 * test so that nothing launched outlives it.
 */
package content.stack

import app.content.ContentRequest
import app.content.NavigationAction
import app.tordelor.net.HttpRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import navigation.NavigationStrategyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renvitro.RenviTroImpl

/** A tab's back stack: push, replace in place, replace all, pop. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ContentStackTest {
    /**
     * Unconfined runs launched coroutines in the caller's thread until their first suspension, so
     * stackState is already updated when submitRequest returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The same stack instance serves the whole test; its state carries over from one step to the
     * next.
     */
    private val stack = ContentStack(scope, NavigationStrategyProvider(true, { null }, { null }), "home")

    @After
    fun tearDown() = scope.cancel()

    /**
     * Every request shares the app's base URL and differs only in path; the default action pushes
     * onto the stack.
     */
    private fun request(path: String, action: NavigationAction = NavigationAction.AddToStack.INSTANCE): ContentRequest {
        val url = "https://site.example/app$path"
        return ContentRequest(RenviTroImpl(url, { "https://site.example/app" }, { "https://site.example/app/" }, { "tordelor" }),
            HttpRequestParams(url, "GET", null, false, null), action)
    }

    private fun paths() = stack.stackState.value!!.stack.map { (it as ContentRequest).httpRequestParams.requestUrl.removePrefix("https://site.example/app") }

    @Test
    fun requestsPushReplaceTheSameHeadReplaceAllAndPop() = runBlocking {
        stack.submitRequest(request("/home"))
        stack.submitRequest(request("/news"))
        assertEquals(listOf("/home", "/news"), paths())

        // The same page again takes the head's place instead of stacking up.
        stack.submitRequest(request("/news"))
        assertEquals(listOf("/home", "/news"), paths())
        // The replaced head is reported in removed, with exactly one entry, even though the paths
        // look unchanged.
        assertEquals(1, stack.stackState.value!!.removed.size)

        // Back pops the head; at the root there is nothing to pop.
        assertTrue(stack.isOpen())
        // The successful pop left only the root; the next call finds nothing to pop and returns
        // false.
        assertEquals(listOf("/home"), paths())
        assertFalse(stack.isOpen())

        // A reset makes the request the whole stack.
        stack.submitRequest(request("/news"))
        stack.submitRequest(request("/events", NavigationAction.ReplaceStack.INSTANCE))
        // ReplaceStack drops both /home and /news, whatever the stack held before.
        assertEquals(listOf("/events"), paths())

        // Back from a page opened a second time keeps its earlier entry below.
        stack.submitRequest(request("/home"))
        stack.submitRequest(request("/news"))
        stack.submitRequest(request("/home"))
        assertTrue(stack.isOpen())
        // Pushing /home, /news, /home onto [/events] gives four entries, because the second /home
        // is not the head when it arrives. Popping it leaves [/events, /home, /news].
        assertEquals(listOf("/events", "/home", "/news"), paths())
    }
}
