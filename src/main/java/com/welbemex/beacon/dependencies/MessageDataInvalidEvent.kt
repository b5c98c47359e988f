package com.welbemex.beacon.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Emits each time the app's message data becomes invalid: the state's current value when it is
 * collected, then each new one. An empty (null) state is not data, so it is skipped.
 */
class MessageDataInvalidEvent(state: StateFlow<*>) : Flow<Any> by state.filterNotNull()
