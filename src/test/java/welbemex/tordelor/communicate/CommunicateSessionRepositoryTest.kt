/*
 * Checks that the stored Communicate session's expiry is fixed when the response is received, not
 * when the session is read. The repository parses the JSON response and takes its time from a
 * Supplier over a local variable. The clock reads 1000 when the response is received and 9000 when
 * the session is read. The expected expiry is 1000 + 3600 = 4600; an expiry computed at read time
 * would give 12600.
 */
package welbemex.tordelor.communicate

import android.content.Context
import functions.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored Communicate session: its token expires a lifetime after it was received. */
// The plain Application: the test builds the repository itself.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CommunicateSessionRepositoryTest {
    @Test
    fun theTokenExpiresALifetimeAfterTheSessionWasReceivedNotAfterItIsRead() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("communicate", Context.MODE_PRIVATE)
        var now = 1000L
        // The Supplier lambda captures the variable now, so the later change to now is what the
        // repository sees.
        val repository = CommunicateSessionRepository(preferences, Supplier { now })
        repository.onReceiveResponse(
            """{"app_id":"app","target_type":"device","messaging_url":"https://messaging.example","device_id":"d1","token":"t1","token_expires":3600}"""
        )
        // The clock moves between receipt and read, so the two possible expiry rules give
        // different results.
        now = 9000L
        val session = repository.communicateSessionData!!
        assertEquals("t1", session.token)
        assertEquals(4600L, session.expirationTimestampSeconds)
    }
}
