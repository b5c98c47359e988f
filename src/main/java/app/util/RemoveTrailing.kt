/*
 * Strips the suffix from the end of the text again and again until the text no longer ends with
 * it.
 */
package app.util

/** The text without any trailing repeats of suffix, e.g. ("/", "https://a.b//") gives "https://a.b". */
fun removeTrailing(suffix: String, text: String): String {
    // An empty suffix would match forever, so the text is returned unchanged.
    if (suffix.isEmpty()) return text
    var result = text
    while (result.endsWith(suffix)) {
        result = result.substring(0, result.length - suffix.length)
    }
    return result
}
