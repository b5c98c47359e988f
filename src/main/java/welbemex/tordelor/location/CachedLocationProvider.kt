/*
 * Keeps the most recent location from a shared source and lets a coroutine wait for one. The
 * caching observer is registered at construction and never removed, while each waiter adds a
 * one-shot observer.
 */
package welbemex.tordelor.location

import android.location.Location
import events.MutableEventFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The last location that [source] gave, with the time (in [clock]'s seconds) it came. */
class CachedLocationProvider(source: MutableEventFlow<Location>, private val clock: () -> Long) {
    var lastLocation: Location? = null
        private set
    var lastTimestampSeconds: Long? = null
        private set

    private val source = source

    init {
        source.collect {
            lastLocation = it
            lastTimestampSeconds = clock()
        }
    }

    /** The last location, or the next one that the source gives when there is none yet. */
    suspend fun awaitLocation(): Location = lastLocation ?: suspendCancellableCoroutine { continuation ->
        lateinit var observer: (Location) -> Unit
        // The observer removes itself before resuming, so it handles exactly one location. The
        // isActive check skips the resume when the waiter was cancelled.
        observer = { location ->
            source.removeObserver(observer)
            if (continuation.isActive) continuation.resume(location)
        }
        source.collect(observer)
    }
}
