/*
 * Resolves content requests to cache entries. Actions go into a shared flow, a reducer folds them
 * into a request-to-entry map, and an eagerly started StateFlow holds the latest map. A lookup
 * emits a Get action, then waits for the first map that holds an entry for its request.
 */
package content.stack

import app.content.ContentRequest
import app.content.ContentRequestHolder
import app.content.NavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn

class ContentRequestViewModelLookup(
    coroutineScope: CoroutineScope,
) {
    val scope: CoroutineScope = coroutineScope
    val requests = MutableSharedFlow<CacheAction>()

    val results = (
        requests.runningFold(emptyMap<ContentRequestHolder, CacheEntry>(), CacheUpdateReducer(scope))).stateIn(
        scope,
        SharingStarted.Eagerly, emptyMap<ContentRequestHolder, CacheEntry>(),
    )

    suspend fun lookup(
        request: ContentRequestHolder,
    ): CacheEntry {
        // A ContentRequest with the none navigation action is looked up under its parent request
        // when it has one.
        val modifiedRequest = when {
            request is ContentRequest && request.action == NavigationAction.NoneAction.INSTANCE
                -> request.parentRequest ?: request

            else -> request
        }

        return submit(CacheAction.Get(modifiedRequest))
    }

    /** Hands a cache action to the reducer, as the tab coordinator does to clear the cache. */
    suspend fun emit(action: CacheAction) {
        requests.emit(action)
    }

    suspend fun submit(request: CacheAction.Get): CacheEntry {
        requests.emit(request)

        // A StateFlow replays its current map, so an entry that is already present is returned at
        // once.
        return (CachedContentFlow(
            results, request.request
        )).first()
    }
}
