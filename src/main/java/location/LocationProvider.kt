/*
 * A single-method interface, so a Kotlin lambda can stand in for a provider.
 */
package location

/** The plugin's source of the app's push notification actions (each a map of action names to values). */
fun interface LocationProvider {
    fun registerActionsCallback(callback: (Map<String, String>) -> Unit)
}
