package helpers

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import renvitro.UrlTypeSet

/**
 * Helpers of the login flow.
 */
object DurationFactory {
    /** The package of the browser that provides custom tabs, or null when none does. */
    @JvmStatic
    fun getCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)

    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.toList()

    /** The URL's query parameters, first value of each, in their order. */
    @JvmStatic
    fun getQueryParams(url: UrlTypeSet): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        for ((name, values) in url.queryParams) {
            values.firstOrNull()?.let { params[name] = it }
        }
        return params
    }
}
