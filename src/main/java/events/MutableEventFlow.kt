package events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Event stream of the proximity code: each event emitted goes to the observers registered at that
 * moment, in registration order. Nothing is replayed to later observers.
 */
class MutableEventFlow<T> {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    /** Registers an observer for the events emitted from now on. */
    fun collect(observer: (T) -> Unit) {
        observers.add(observer)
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
}
