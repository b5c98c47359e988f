/*
 * Two unrelated static helpers of the login flow: finding a browser that offers custom tabs, and
 * closing a resource without hiding an earlier error.
 */
package utils

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import java.io.Closeable

/**
 * Helpers of the login flow.
 */
object DurationFactory {
    /** The package of the browser that provides custom tabs, or null when none does. */
    @JvmStatic
    fun getCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)

    /**
     * Closes the resource; when closing fails after an earlier error, the close error is added to
     * that error as suppressed instead of replacing it.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            // With no earlier error, a failure to close is thrown to the caller.
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                // Only the close error is caught here; the cause itself is not thrown.
                cause.addSuppressed(closeException)
            }
        }
    }
}
