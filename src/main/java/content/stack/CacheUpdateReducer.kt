/*
 * Computes the next cache map from the current one and an action without changing the map it is
 * given: each branch returns either that map or a new one. Because dropped entries have their
 * scopes cancelled during the call, the caller has to keep the returned map, or cleared entries
 * would stay in use.
 */
package content.stack

import app.content.ContentRequestHolder
import app.content.NativeContentRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The reducer of ContentRequestViewModelLookup's cache: Get adds an entry for a request that has
 * none (a native request gets a ResourceCacheEntry, any other a RequestCacheEntry), Clear drops
 * the entries of the given requests and ClearAll drops every entry. A dropped entry is cleared.
 * Entries' scopes are children of the given scope (the lookup's).
 */
class CacheUpdateReducer(private val scope: CoroutineScope) :
    suspend (Map<ContentRequestHolder, CacheEntry>, CacheAction) -> Map<ContentRequestHolder, CacheEntry> {

    override suspend fun invoke(
        cache: Map<ContentRequestHolder, CacheEntry>,
        action: CacheAction,
    ): Map<ContentRequestHolder, CacheEntry> = when (action) {
        is CacheAction.Get -> {
            // A repeated Get for a cached request returns the same map and keeps the existing
            // entry and its scope.
            if (cache.containsKey(action.request)) {
                cache
            } else {
                val request = action.request
                val entry = if (request is NativeContentRequest) {
                    ResourceCacheEntry(request, scope)
                } else {
                    RequestCacheEntry(request, scope)
                }
                cache + (request to entry)
            }
        }

        is CacheAction.Clear -> {
            // Entries are cleared before the map drops them, and requests with no entry are passed
            // over. With [a, a], a is cancelled twice, which is harmless.
            action.requests.forEach { cache[it]?.clear() }
            // The set removes duplicates: cache {a, b, c} with Clear [a, a, x] gives {b, c}.
            cache - action.requests.toSet()
        }

        CacheAction.ClearAll -> {
            // Every entry's scope is cancelled before the empty map replaces the cache.
            cache.values.forEach { it.clear() }
            emptyMap()
        }
    }
}
