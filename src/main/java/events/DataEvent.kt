package events

/** An event stream that carries data (the push notification actions), as the plugin names it. */
typealias DataEvent<T> = MutableEventFlow<T>
