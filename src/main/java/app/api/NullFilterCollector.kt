package app.api

import kotlinx.coroutines.flow.FlowCollector

class NullFilterCollector<T>(private val downstream: FlowCollector<T?>) :
    FlowCollector<T?> {


    /**
     * Passes the value on only if it is null
     */
    override suspend fun emit(value: T?) {
        // Every non-null value is dropped, so downstream sees only nulls.
        if (value == null) {
            downstream.emit(value)
        }
    }
}
