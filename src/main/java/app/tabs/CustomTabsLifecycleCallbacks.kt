/*
 * Ties the cleanup of a custom tabs service binding to one activity's lifetime. The callbacks are
 * registered with the application, but they react only to the destruction of the activity they
 * were built with.
 */
package app.tabs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import login.CustomTabsConnector

/**
 * Keeps a custom tabs service binding for as long as the activity that made it lives: when that
 * activity is destroyed, the service is unbound, the connector's session and connection are
 * cleared, and these callbacks unregister themselves.
 */
class CustomTabsLifecycleCallbacks(
    private val activity: Activity,
    private val connector: CustomTabsConnector
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks registered on the application hear every activity, so the destruction of any
        // other activity is ignored.
        if (activity !== this.activity) {
            return
        }
        val serviceConnection = connector.connection
        // With no connection there is nothing to unbind, but the callbacks still unregister below,
        // so they never outlive the activity.
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection)
            connector.session = null
            connector.connection = null
        }
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
