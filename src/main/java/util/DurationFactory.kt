/*
 * Independent, stateless helpers, each marked @JvmStatic so that Java callers reach them as static
 * methods of DurationFactory.
 */
package util

import android.view.View
import app.theme.Padding
import kotlinx.coroutines.channels.SendChannel
import renvitro.UrlTypeSet

/**
 * Small helpers of the view binders, view models and resolvers.
 */
object DurationFactory {
    /** Sets the view's padding from the theme's padding; start and end follow the layout direction. */
    @JvmStatic
    fun applyPadding(view: View, padding: Padding) {
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
    }

    /** The text, or null when it is null or blank. */
    @JvmStatic
    fun nullableValue(value: String?): String? = if (value.isNullOrBlank()) null else value

    /**
     * Returns a read-only list of one element.
     */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    /**
     * The array is copied, so later changes to it do not reach the list.
     */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.toList()

    /**
     * Duplicates collapse and first-seen order is kept; for example [b, a, b] gives {b, a}.
     */
    @JvmStatic
    fun <T> asSet(elements: Array<T>): Set<T> = elements.toSet()

    /** Thrown when an index counted in an Int goes past Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Offers the value to the channel without suspending; it is dropped when the channel is full or closed. */
    @JvmStatic
    fun <T> send(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }

    /** The URL's query parameters, first value of each, in their order. */
    @JvmStatic
    fun toUrl(url: UrlTypeSet): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        // A name with several values keeps its first, so a=1&a=2 gives a -> 1; a name whose value
        // list is empty is left out.
        for ((name, values) in url.queryParams) {
            values.firstOrNull()?.let { params[name] = it }
        }
        return params
    }
}
