package auth

import com.google.android.gms.tasks.Task
import communicate.TokenTaskListener
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.suspendCancellableCoroutine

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
        val token = suspendCancellableCoroutine<String?> { continuation ->
            task.addOnCompleteListener(TokenTaskListener<String>(continuation as CancellableContinuationImpl<*>))
        }
        storage.token = token
        return token
    }
}

/** The last push-messaging token that was read, kept for the rest of the process. */
object TokenStorage {
    @Volatile
    var token: String? = null
}
