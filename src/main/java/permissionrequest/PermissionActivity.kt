/*
 * PermissionCallback maps the request listener's onShow to the grant action and onDismiss to the
 * refusal action. requestPermission builds a PermissionRequest with that callback and launches it
 * from the activity.
 */
package permissionrequest

import androidx.activity.ComponentActivity
import app.permissions.PermissionRequest

/** What to do when a permission is granted or refused (a [PermissionRequest.Listener]). */
class PermissionCallback(private val onGranted: () -> Unit, private val onDenied: () -> Unit) : PermissionRequest.Listener {
    override fun onShow() = onGranted()

    override fun onDismiss() = onDenied()
}

/** The proximity plugin's name for the app's runtime permission request ([PermissionRequest]). */
object PermissionActivity {
    /** Asks for [permission] from [activity]; the callback hears the answer (at once if it is held). */
    fun requestPermission(activity: ComponentActivity, permission: String, callback: PermissionCallback) =
        PermissionRequest(permission, callback).launch(activity)
}
