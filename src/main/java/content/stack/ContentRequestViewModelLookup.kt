package content.stack

import app.content.ContentRequest
import app.content.ContentRequestHolder
import app.content.NavigationAction
import c5.a_2
import ca.g0_2
import ca.i1_2
import app.flow.b1_2
import app.flow.f1_2
import app.flow.m0_2

class ContentRequestViewModelLookup(
    coroutineScope: i1_2,
) {
    val scope: g0_2 = coroutineScope
    val requests = b1_2.b<CacheAction.Get>(0, 0, 7)

    val results = a_2.E(
        m0_2(emptyMap<ContentRequestHolder, CacheEntry>(), CacheUpdateReducer(this), requests),
        scope,
        f1_2.a_2.a, emptyMap<ContentRequestHolder, CacheEntry>(),
    )

    suspend fun lookup(
        request: ContentRequestHolder,
    ): CacheEntry {
        // A ContentRequest with NoneAction is looked up under its parent, or under itself when it
        // has none.
        val modifiedRequest = when {
            request is ContentRequest && request.action == NavigationAction.NoneAction
                -> request.parentRequest ?: request

            else -> request
        }

        return submit(CacheAction.Get(modifiedRequest))
    }

    suspend fun submit(request: CacheAction.Get): CacheEntry {
        // The request is emitted before results are read, so the reducer can add its entry.
        requests.emit(request)

        return a_2.o(CachedContentFlow(
            results, request.request
        ))
    }
}
