/*
 * Reads the launcher label through AppConfig's context, so AppConfig.init must have run first;
 * before that the context is null.
 */
package appinfo

import config.AppConfig

/** The app's name as the launcher shows it (its label), for the proximity notifications' texts. */
object AppInfo {
    @JvmStatic
    fun getAppName(): String {
        val context = AppConfig.getContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
