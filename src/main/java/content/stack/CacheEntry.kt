/*
 * Holds the state kept for one request in the content stack's cache. Each entry builds its scope
 * from the parent's context, with a SupervisorJob whose parent is the parent's Job. Cancelling the
 * lookup's scope therefore ends every entry, while a failing coroutine in one entry cancels
 * neither its siblings nor the lookup. Web requests keep their view model once it is built; native
 * requests keep their resource.
 */
package content.stack

import app.content.ContentRequestHolder
import app.content.NativeContentRequest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job

/**
 * What ContentRequestViewModelLookup keeps for one request of a content stack: a coroutine scope
 * that lives as long as the request is cached (a child of the lookup's scope), cancelled when the
 * entry is cleared. Like a view model's scope it runs on the main thread, where its view models'
 * LiveData are set.
 */
sealed class CacheEntry(parentScope: CoroutineScope) {
    /** Work for this request; cancelled by [clear]. */
    val viewModelScope: CoroutineScope =
        CoroutineScope(parentScope.coroutineContext + SupervisorJob(parentScope.coroutineContext[Job]) + Dispatchers.Main.immediate)

    /** Drops the entry's work; called when the request leaves the cache. */
    fun clear() {
        // After this, any coroutine launched in the scope is cancelled at once; cancelling twice
        // does nothing more.
        viewModelScope.cancel()
    }
}

/**
 * The entry of a web request: the content view model (an app.viewmodel.WebContentViewModel)
 * shown for it, once it has been built.
 */
class RequestCacheEntry(
    val request: ContentRequestHolder,
    parentScope: CoroutineScope,
) : CacheEntry(parentScope) {
    /**
     * Null until the view model is built; clear does not reset it.
     */
    var webContent: ViewModel? = null
}

/** The entry of a native content request; the request is the resource the native view shows. */
class ResourceCacheEntry(
    @JvmField val resource: NativeContentRequest,
    parentScope: CoroutineScope,
) : CacheEntry(parentScope)
