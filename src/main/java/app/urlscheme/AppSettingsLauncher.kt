/*
 * Opens the system app-details settings screen for the running app, using an Activity obtained by
 * suspending on the owner's viewInsetsAction.
 */
package app.urlscheme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class AppSettingsLauncher(private val owner: KgoNativeUrlSchemeContentRequestHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // viewInsetsAction receives this continuation and either returns the Activity at once or
        // suspends until it resumes the continuation with one.
        val activity: Activity = suspendCoroutineUninterceptedOrReturn<Activity> { owner.viewInsetsAction.invoke(it) }
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
