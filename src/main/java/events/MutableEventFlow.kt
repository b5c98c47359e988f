package events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Event stream of the proximity code: each event emitted goes to the observers registered at that
 * moment, in registration order. Nothing is replayed to later observers. The engine, the beacon
 * forwarder and the geofence receiver name the members by their short names [b] (emit),
 * [c] / [subscribe] (collect) and [d] (removeObserver).
 */
open class MutableEventFlow<T> {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    /** Registers an observer for the events emitted from now on; one registered already (an equal function reference) is kept once. */
    open fun collect(observer: (T) -> Unit) {
        observers.addIfAbsent(observer)
    }

    /** Removes an observer registered with collect; an equal function reference matches. */
    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }

    /** Hands the event to every registered observer. */
    fun emit(event: T) {
        for (observer in observers) {
            observer(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun b(event: Any?) = emit(event as T)

    /*
     * The engine reads its streams as untyped event sources, so these take an observer of the
     * events' type as the caller knows it.
     */

    @Suppress("UNCHECKED_CAST")
    fun <E> c(observer: (E) -> Unit) = collect(observer as (T) -> Unit)

    @Suppress("UNCHECKED_CAST")
    fun <E> subscribe(observer: (E) -> Unit) = collect(observer as (T) -> Unit)

    @Suppress("UNCHECKED_CAST")
    fun <E> d(observer: (E) -> Unit) = removeObserver(observer as (T) -> Unit)
}
