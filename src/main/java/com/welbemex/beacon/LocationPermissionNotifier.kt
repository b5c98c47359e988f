/*
 * Asks for the notification permission on Android 13 (API 33) and above, then posts a notification
 * about location permission that opens ProximityActivity. showLocationPermissionNotification
 * builds the intent, request code and texts from resources, then calls
 * requestPostNotificationPermission. That method gets an activity from the adapter on API 33 and
 * above, and turns the permission callback into a CompletableDeferred that it awaits. Below API 33
 * the deferred is completed at once with true, so the notification is posted without asking.
 */
package com.welbemex.beacon

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.AppUtils
import appinfo.AppInfo
import kotlinx.coroutines.CompletableDeferred
import permissionrequest.PermissionActivity
import permissionrequest.PermissionCallback

class LocationPermissionNotifier(context: Context, private val adapter: suspend () -> Any) {

    /**
     * Only the application context is kept, so this object holds no activity that was passed in.
     */
    private val appContext: Context = context.applicationContext
    private val notificationId: Int = com.welbemex.beacon.BeaconIds.location_permission_notification_id

    /**
     * Suspends until the permission callback completes the deferred (below API 33 the permission
     * is not requested and the result is true at once). It returns true if the
     * permission was granted, false if denied.
     */
    suspend fun requestPostNotificationPermission() : Boolean {
        val deferredResult = CompletableDeferred<Boolean>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The adapter supplies the activity used to request the permission.
            val sourceActivity = adapter() as AppCompatActivity

            PermissionActivity.requestPermission(
                sourceActivity,
                Manifest.permission.POST_NOTIFICATIONS,
                PermissionCallback(
                    { deferredResult.complete(true) },
                    { deferredResult.complete(false) }
                )
            )
        } else {
            deferredResult.complete(true)
        }

        return deferredResult.await()
    }

    suspend fun showLocationPermissionNotification() {
        val pendingIntent = ProximityActivity.createIntent(appContext)
        val locationPermissionRequestCode = appContext.getResources().getInteger(
            com.welbemex.beacon.RequestCodes.location_permission_notification_start_activity_request_code
        )
        val text = appContext.getString(
            com.welbemex.beacon.BeaconStrings.location_permission_title_format,
            AppInfo.getAppName()
        )
        val actionTitle = appContext.getString(
            com.welbemex.beacon.BeaconStrings.location_permission_action
        )

        // The resources are resolved before the request is made; when the result is false, nothing
        // is posted.
        if (!requestPostNotificationPermission()) return
        AppUtils.showNotification (
            appContext,
            pendingIntent,
            locationPermissionRequestCode,
            notificationId,
            text,
            actionTitle,
            text,
            null
        )
    }
}
