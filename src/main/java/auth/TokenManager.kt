/*
 * getToken returns the stored token when there is one. Otherwise it awaits the source's task,
 * stores the result and returns it. A failed task is logged and gives null. A null task returns
 * null without touching the storage.
 */
package auth

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The device's push-messaging token for the messaging registration: the token task of [source],
 * awaited once and then kept in [storage]; null when there is no token.
 */
class TokenManager(
    private val source: () -> Task<String>?,
    private val storage: TokenStorage,
) {
    suspend fun getToken(): String? {
        storage.token?.let { return it }
        val task = source() ?: return null
        val token = try {
            task.await()
        } catch (e: Exception) {
            Timber.e(e, "Unable to retrieve Firebase Messaging token")
            null
        }
        // A failure stores null here, so the next call asks the source again instead of keeping
        // the failure.
        storage.token = token
        return token
    }
}

/** The last push-messaging token that was read, kept for the rest of the process. */
object TokenStorage {
    @Volatile
    var token: String? = null
}
