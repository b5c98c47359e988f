/*
 * Holds what one sign-out pass needs. When invoked as a suspending function of its scope, it calls
 * signOutAuthority for each name in list order and waits for each call before starting the next.
 */
package signout

import kotlinx.coroutines.CoroutineScope
import login.AuthoritySignOut
import kotlin.coroutines.Continuation

/**
 * Signs out of each authority in turn (the coroutineScope body of login.SignOutAction.run), keeping
 * the logout URL of each in authorityLogoutURLs. Each call logs its own errors, so one failing
 * authority does not stop the rest.
 */
class SignOutTask(
    private val authorities: List<*>,
    private val authoritySignOut: AuthoritySignOut,
    private val authorityLogoutURLs: MutableMap<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each element must be a String, because the cast throws otherwise.
        authorities.forEach { authorityName ->
            authoritySignOut.signOutAuthority(authorityName as String, authorityLogoutURLs)
        }
    }
}
