package login

import kotlinx.coroutines.coroutineScope

/**
 * Signs out of the authorities in the given string, collecting the logout URL of each one.
 */
class SignOutAction (private val authority: String) {

    /**
     * Signs out of each authority found in the given string.
     * Returns the return URL of each authority whose sign-out replied one.
     */
    suspend fun run(): Map<String, String> {
        val authoritySignOut = AuthoritySignOut()
        // The string may name several authorities. Each one is signed out in turn.
        val authorities = getKgoAuthoritiesFromString(authority)
        val authorityLogoutURLs = LinkedHashMap<String, String>()
        // Calls run one after another. Each call logs its own errors, so one failing authority
        // does not stop the rest.
        coroutineScope {
            authorities.forEach { authorityName ->
                authoritySignOut.signOutAuthority(authorityName, authorityLogoutURLs)
            }
        }
        return authorityLogoutURLs
    }
}
