/*
 * observe suspends, running the action on each value in turn until the flow ends.
 */
package preferences

import kotlinx.coroutines.flow.Flow

/**
 * Runs the action for every site state the flow gives, once observe() is collecting.
 */
class SiteStateObserver<T>(val siteState: Flow<T>, val action: suspend (T) -> Unit) {
    suspend fun observe() {
        siteState.collect { action(it) }
    }
}
