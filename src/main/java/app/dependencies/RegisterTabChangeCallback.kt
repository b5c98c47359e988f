/*
 * Holds one UpdatedContentMessageRequest and emits it on the owner's switchTabEvents each time it
 * is invoked, suspending until emit returns.
 */
package app.dependencies

import app.tordelor.net.UpdatedContentMessageRequest
import kotlinx.coroutines.CoroutineScope
import dependencies.EntryPointDependenciesImpl

/**
 * Intercepted changes
 */
class RegisterTabChangeCallback(
    private val owner: EntryPointDependenciesImpl,
    private val interceptor: UpdatedContentMessageRequest,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        owner.switchTabEvents.emit(interceptor)
    }
}
