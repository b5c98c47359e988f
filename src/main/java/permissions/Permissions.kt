/*
 * Adapts the PermissionRequest listener to one boolean callback: onShow reports true and onDismiss
 * reports false.
 */
package permissions

import androidx.activity.ComponentActivity
import app.permissions.PermissionRequest

/** Asks for [permission] from [activity]; [onResult] gets whether it was granted. */
fun requestPermission(activity: ComponentActivity, permission: String, onResult: (Boolean) -> Unit) {
    PermissionRequest(permission, object : PermissionRequest.Listener {
        override fun onShow() = onResult(true)

        override fun onDismiss() = onResult(false)
    }).launch(activity)
}
