/*
 * Each invocation emits one Unit on the owner's refreshEvents and suspends until that emit
 * returns.
 */
package app.dependencies

import kotlinx.coroutines.CoroutineScope
import dependencies.EntryPointDependenciesImpl

class ClearApplicationDataAction(private val owner: EntryPointDependenciesImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.refreshEvents.emit(Unit)
    }
}
