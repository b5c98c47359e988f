/*
 * Aliases only: each name is the library type itself.
 */
package app.flow

/** The names that the app.flow callers use for the coroutines library's flow types. */
typealias ValueFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
