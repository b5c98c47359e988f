/*
 * Turns a theme's JSON values into Android ints, falling back to a caller default instead of
 * throwing. findColor picks the first present key and hands it to parseColor. parseDimension and
 * parseInt read plain numbers and px values, and parseDimension also reads em sizes.
 */
package parsing

import android.graphics.Color
import com.fasterxml.jackson.databind.JsonNode

/**
 * Reads theme values (colors, sizes) from a site config's JSON, with a default for each value
 * that is missing or cannot be read.
 */
object DurationFactory {
    /**
     * The color of the first key the theme holds; the default when it holds none of them or the
     * value found is not a color.
     */
    @JvmStatic
    fun findColor(theme: JsonNode, defaultColor: Int, vararg keys: String): Int {
        for (key in keys) {
            val node = theme.get(key)
            // A key that is present but JSON null is skipped like a missing one. A present key
            // with a bad value stops the search and gives the default.
            if (node != null && !node.isNull) {
                return parseColor(node, defaultColor)
            }
        }
        return defaultColor
    }

    /** A color written as #RRGGBB, #AARRGGBB or a color name; the default otherwise. */
    @JvmStatic
    fun parseColor(node: JsonNode?, defaultColor: Int): Int {
        val text = node?.takeIf { it.isTextual }?.asText()?.trim()
        if (text.isNullOrEmpty()) return defaultColor
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /**
     * A size in pixels: a number, "Npx", or "Nem" (N times the font size); the default when the
     * node is missing or unreadable.
     */
    @JvmStatic
    fun parseDimension(node: JsonNode?, defaultValue: Int, fontSize: Int): Int {
        if (node == null || node.isNull) return defaultValue
        // Numbers are taken as pixels, and asInt drops any fraction: 12.7 gives 12.
        if (node.isNumber) return node.asInt()
        val text = node.asText().trim().lowercase()
        return when {
            // em multiplies by fontSize and truncates: "2.5em" with fontSize 10 gives 25.
            text.endsWith("em") -> text.removeSuffix("em").trim().toFloatOrNull()?.let { (it * fontSize).toInt() }
            text.endsWith("px") -> text.removeSuffix("px").trim().toFloatOrNull()?.toInt()
            else -> text.toFloatOrNull()?.toInt()
        } ?: defaultValue
    }

    /**
     * A whole number ("16" or "16px" read as 16): missingValue when the node is missing,
     * invalidValue when it cannot be read.
     */
    @JvmStatic
    fun parseInt(node: JsonNode?, missingValue: Int, invalidValue: Int): Int {
        if (node == null || node.isNull) return missingValue
        if (node.isNumber) return node.asInt()
        // Only whole numbers parse, so "16.5" or "1em" give invalidValue.
        return node.asText().trim().removeSuffix("px").trim().toIntOrNull() ?: invalidValue
    }
}
