/*
 * Lists the three commands that CacheUpdateReducer turns into a new cache map.
 */
package content.stack

import app.content.ContentRequestHolder

/**
 * What ContentRequestViewModelLookup's reducer is asked to do with its cache of entries, one per
 * request: make sure one exists (Get), drop some (Clear) or drop all (ClearAll).
 */
sealed class CacheAction {
    data class Get(val request: ContentRequestHolder) : CacheAction()

    /**
     * The reducer skips listed requests that have no entry.
     */
    data class Clear(val requests: List<ContentRequestHolder>) : CacheAction()

    /**
     * Carries no data, so one shared object serves every clear-all.
     */
    object ClearAll : CacheAction()
}
