package helpers

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Helpers of the login flow.
 */
object DurationFactory {
    /** The package of the browser that provides custom tabs, or null when none does. */
    @JvmStatic
    fun getCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)

    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.toList()
}
