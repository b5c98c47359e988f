/*
 * Hosts the proximity feature's permission flow and handles intents from its notifications. A
 * resume whose intent has no message, action or error extra runs the location check. Only when
 * that check showed no request does it run the Bluetooth check. When neither check shows a
 * request, the activity invokes the proximity feature if both were granted, then finishes. Intents
 * carrying a message or a Play Services failure action go through handleIntent: the launch intent
 * once from onPostResume, guarded by a flag kept across recreation, and later intents from
 * onNewIntent. Denied permission results are recorded as flags in the permissions preferences.
 */
package com.welbemex.beacon

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.AppUtils
import app.resources.LayoutIds
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.dependencies.ProximityComponents
import com.welbemex.beacon.dependencies.ProximityDependencies
import com.welbemex.beacon.framework.BeaconException
import com.welbemex.beacon.permissions.PermissionController
import com.welbemex.beacon.permissions.PermissionUi
import com.welbemex.beacon.permissions.checkBluetoothPermission
import com.welbemex.beacon.permissions.checkLocationPermission
import com.welbemex.beacon.playservicesgeofence.PlayServicesException
import kotlinx.coroutines.GlobalScope
import welbemex.tordelor.activity.BaseActivity
import com.welbemex.beacon.dependencies.getPermissions
import com.welbemex.beacon.dependencies.getDeviceStatus

class ProximityActivity : BaseActivity () {

    /**
     * Resolved once per activity instance on first use; components() returns this same object.
     */
    val dependencies: ProximityComponents by lazy {
        ProximityDependencies.getDependencies(this)
    }

    /**
     * Set once the launch intent has been handled, saved in onSaveInstanceState and restored in
     * onCreate, so a recreated activity does not handle the same intent again.
     */
    public var handledOriginalIntent = false

    /**
     * Created on first access, which happens in onResume; building it also builds permissionUi.
     */
    private val permissionController: PermissionController by lazy {
        components().stop()
        PermissionController(
            GlobalScope,
            components().getPermissions(),
            permissionUi,
            ProximityActivityCloser(this)
        )
    }

    /**
     * The three request codes read here are the same resources compared in
     * onRequestPermissionsResult, so each result can be matched to the request that produced it;
     * openAndroidAppSettings is handed over as the settings callback.
     */
    private val permissionUi: PermissionUi by lazy {
        val foregroundRequestCode = resources.getInteger(
            RequestCodes.foreground_location_permission_request_code
        )

        val backgroundRequestCode = resources.getInteger(
            RequestCodes.background_location_permission_request_code
        )

        val bluetoothRequestCode = resources.getInteger(
            RequestCodes.bluetooth_scan_permission_request_code
        )

        PermissionUi(
            this,
            foregroundRequestCode,
            backgroundRequestCode,
            bluetoothRequestCode,
            this::openAndroidAppSettings
        )
    }

    /**
     * A message and an action in the same intent are both processed. Any message finishes the
     * activity, after opening its link when it has one. Only the playServicesFailureAction action
     * is acted on; other actions are ignored.
     */
    fun handleIntent (intent: Intent?) {
        val message = intent?.getParcelableExtra<Message>("message")
        message?.let { message ->
            message.content.link?.let { link -> components().openUrl(link) }
            finish()
        }

        val action = intent?.getStringExtra("action")
        action?.let {
            when (action) {
                "playServicesFailureAction" -> {
                    val error = intent?.getParcelableExtra<BeaconException>("error")
                    // The error extra must be present and be a PlayServicesException, or the cast
                    // throws.
                    components().getDeviceStatus().handle(error as PlayServicesException)
                }
            }
        }
    }

    fun components() = dependencies

    /** Opens this app's page in the system settings, where the permissions can be granted. */
    fun openAndroidAppSettings() {
        // A missing settings screen or a failed launch is dropped.
        try {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            )
        } catch (ignored: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start, so the flag keeps its default of false.
        if (savedInstanceState != null) {
            handledOriginalIntent = savedInstanceState.getBoolean(
                "isHandledOriginalIntent",
                handledOriginalIntent
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Because createIntent sets FLAG_ACTIVITY_SINGLE_TOP, an intent sent while this activity
        // is on top arrives here instead of creating a new instance.
        intent?.let { handleIntent(intent) }
    }

    override fun onPostResume() {
        super.onPostResume()

        // Handle the launch intent only once.
        synchronized(this) {
            if (!handledOriginalIntent) {
                // The check and the set happen together under the lock, and the flag is set before
                // handling, so the launch intent is handled at most once.
                handledOriginalIntent = true
                handleIntent(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Record denied requests in the permission preferences.
        if (requestCode == resources.getInteger(
                RequestCodes.foreground_location_permission_request_code
            )) {
            // Only the first grant result is checked; an empty array gives null, and nothing is
            // written.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
                val editor = components().getPermissions().getPreferences().edit()
                editor.putBoolean("locationPermissionDenied", true)
                editor.putBoolean("foregroundCanRequestLocationPermissionAgain", false)

                editor.apply()
            }
        }

        if (requestCode == resources.getInteger(
                RequestCodes.background_location_permission_request_code
            )) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
                val editor = components().getPermissions().getPreferences().edit()
                editor.putBoolean("backgroundLocationPermissionDenied", true)
                editor.putBoolean("backgroundCanRequestLocationPermissionAgain", false)

                editor.apply()
            }
        }

        // Bluetooth scan denials are recorded only on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            if (requestCode == resources.getInteger(
                    RequestCodes.bluetooth_scan_permission_request_code
                )) {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
                    val editor = components().getPermissions().getPreferences().edit()
                    editor.putBoolean("bluetoothScanPermissionDenied", true)
                    editor.putBoolean("canRequestBluetoothScanPermissionAgain", false)

                    editor.apply()
                }
            }
        }
    }

    override fun onResume() {
        AppUtils.logInfo(this, "onResume()")
        super.onResume()

        // If we have not been launched from notification or an error from this activity,
        // we want to check for permissions.
        val intent = getIntent()
        // Any one of the three extras marks an intent from a notification or an error, which skips
        // the checks; a null intent runs them.
        if (intent == null ||
            (intent.getParcelableExtra<Message>("message") == null && intent.getStringExtra(
                "action"
            ) == null
                    && intent.getParcelableExtra<BeaconException>("error") == null)
        ) {
            val result1 = permissionController.checkLocationPermission()
            // When the location check showed a request, the Bluetooth check is left to a later
            // resume.
            if (!result1.showedRequest) {
                val result2 = permissionController.checkBluetoothPermission()

                // No request is pending: close the proximity feature if everything was granted
                if (!result2.showedRequest) {
                    // Example: if location is granted and Bluetooth is denied, and neither check
                    // shows a request, the activity finishes without invoking the feature.
                    if (result1.granted && result2.granted) {
                        permissionController.proximityFeature.invoke()
                    }
                    finish()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isHandledOriginalIntent", handledOriginalIntent)
    }

    companion object {
        /**
         * Used by LocationPermissionNotifier as the target of its notification.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ProximityActivity::class.java)

            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra(
                "LayoutResource",
                LayoutIds.splash
            )

            return intent
        }
    }
}
