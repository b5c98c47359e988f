/*
 * Static one-step conversions callable from Java, with no state of their own.
 */
package app.util

import android.view.View
import app.theme.Padding

/**
 * Small helpers of the navigation menu view models and binders and the API parsers.
 */
object DurationFactory {
    /** Sets the view's padding from the theme's padding; start and end follow the layout direction. */
    @JvmStatic
    fun applyPadding(view: View, padding: Padding) {
        // setPaddingRelative maps start to left in left-to-right layouts and to right in
        // right-to-left ones.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
    }

    /** The text, or null when it is null or blank. */
    @JvmStatic
    fun normalize(value: String?): String? = if (value.isNullOrBlank()) null else value

    /** The text, or null when it is null or blank. */
    @JvmStatic
    fun convert(value: String?): String? = normalize(value)

    /**
     * Duplicates collapse and the first-seen order is kept, so [b, a, b] gives {b, a}.
     */
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = elements.toSet()
}
