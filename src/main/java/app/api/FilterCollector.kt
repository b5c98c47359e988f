/*
 * Passes on to the upstream collector only values that are HelloApiRequest instances and silently
 * drops all others.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is HelloApiRequest) {
            upstream.emit(value)
        }
    }
}
