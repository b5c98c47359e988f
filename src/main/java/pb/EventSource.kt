package pb

/** The campaign engine's name for an event stream it observes (message updates, fetch errors). */
typealias EventSource = events.MutableEventFlow<*>

/** The message repository's name for its event streams. */
typealias e_2<T> = events.MutableEventFlow<T>
