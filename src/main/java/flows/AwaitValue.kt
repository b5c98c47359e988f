package flows

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Suspends until the state holds a value (not null) and returns it; returns at once when it already does. */
suspend fun <T : Any> StateFlow<T?>.awaitValue(): T = filterNotNull().first()
