/*
 * Extension functions on the DurationFactory object that forward unchanged to the timing and utils
 * helpers, so callers reach both through one name.
 */
package app.util

import android.content.Context

/**
 * The content request handlers' trace and custom tabs lookups, read on [DurationFactory] under
 * these names; they hand on to the login and timing helpers of the same job.
 */

/** Logs that the handler resolves the request. */
fun DurationFactory.trace(handler: Any, request: Any?) {
    timing.DurationFactory.logResolve(handler, request)
}

/** The package of the browser that provides custom tabs, or null when none does. */
fun DurationFactory.customTabsPackage(context: Context): String? =
    utils.DurationFactory.getCustomTabsPackage(context)
