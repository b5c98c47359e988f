package app.content

import kotlinx.coroutines.flow.StateFlow

/**
 * A state flow that also hands out the flow it reads, as `state` (Java callers read
 * `state.getValue()`).
 */
class StateSource<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state
