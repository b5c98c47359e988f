/*
 * Holds one PageRefreshOptions and emits it on the owner's fetchEvents each time it is invoked.
 */
package app.dependencies

import app.tordelor.net.PageRefreshOptions
import kotlinx.coroutines.CoroutineScope
import dependencies.EntryPointDependenciesImpl

class RegisterNavigationCallback(
    private val owner: EntryPointDependenciesImpl,
    private val interceptor: PageRefreshOptions
) {
    suspend operator fun invoke(it: CoroutineScope) {
        owner.fetchEvents.emit(interceptor)
    }
}
