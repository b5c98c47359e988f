/*
 * Both checks read the activity's current permission state and the stored CanRequest...Again
 * flags. Each then either reports the outcome or starts a request through the private request
 * helper. A result of (true, false) means the permissions are held, and (false, true) means a
 * request or dialog was put up. (false, false) means nothing more will be asked now.
 */
package com.welbemex.beacon.permissions

import android.Manifest
import android.os.Build
import com.welbemex.beacon.framework.LocationPermissionsKt
import com.welbemex.beacon.permissions.PermissionController.PermissionCheckResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The permission checks of ProximityActivity: each returns whether its permissions are held and
 * whether it put up a request (a rationale and the system's dialog, or the settings dialog), in
 * which case the activity stays open for the answer and checks again when it resumes.
 */

/**
 * Fine location, then (API 29+) background location. A permission that may still be asked for
 * (its "CanRequest...Again" flag in the preferences) is asked for once per activity; a foreground
 * permission refused for good leads to the settings dialog instead.
 */
fun PermissionController.checkLocationPermission(): PermissionCheckResult {
    val activity = permissionUi.activity
    val preferences = permissionRepository.getPreferences()
    if (!LocationPermissionsKt.hasFineLocationPermission(activity)) {
        // While a request is pending, no second one is started and the result reports none
        // started.
        if (isRequestPending) {
            return PermissionCheckResult(false, false)
        }
        // The flag defaults to true, so a key that was never written still allows the request.
        if (preferences.getBoolean("foregroundCanRequestLocationPermissionAgain", true)) {
            request { ForegroundLocationPermissionRequest(this)() }
        } else {
            // The settings dialog is shown directly rather than through request, so this branch
            // marks the request pending itself.
            isRequestPending = true
            permissionUi.showSettingsDialog()
        }
        return PermissionCheckResult(false, true)
    }
    if (!LocationPermissionsKt.isBackgroundLocationGranted(activity)) {
        // Background location is asked for only when this controller has not requested yet and the
        // stored flag still allows it. A missing flag counts as allowed.
        if (hasRequested || !preferences.getBoolean("backgroundCanRequestLocationPermissionAgain", true)) {
            return PermissionCheckResult(false, false)
        }
        request { BackgroundLocationPermissionRequest(this)() }
        return PermissionCheckResult(false, true)
    }
    // This is reached only when both fine and background location are granted.
    return PermissionCheckResult(true, false)
}

/** Bluetooth scanning (API 31+), asked for once per activity while it may still be asked for. */
fun PermissionController.checkBluetoothPermission(): PermissionCheckResult {
    // Below API 31 there is no BLUETOOTH_SCAN permission to request, so the check passes.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        LocationPermissionsKt.hasPermission(permissionUi.activity, Manifest.permission.BLUETOOTH_SCAN)
    ) {
        return PermissionCheckResult(true, false)
    }
    // Nothing is requested while the settings prompt is up or once the stored flag forbids asking
    // again.
    if (hasSettingsPrompt ||
        !permissionRepository.getPreferences().getBoolean("canRequestBluetoothScanPermissionAgain", true)
    ) {
        return PermissionCheckResult(false, false)
    }
    request { BluetoothScanPermissionRequest(this)() }
    return PermissionCheckResult(false, true)
}

/** Runs a request on the main thread; it marks itself pending before its first suspension. */
private fun PermissionController.request(block: suspend () -> Unit) {
    // UNDISPATCHED runs the block on the caller's thread until its first suspension, so the
    // request is already marked pending when the check returns. Dispatchers.Main resumes it after
    // that suspension.
    coroutineScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { block() }
}
