/*
 * Asks the user, through a dialog that cannot be dismissed by tapping outside it, to turn on
 * location services, then reports whether a given provider is enabled. The Settings button opens
 * the system location settings and waits for the matching activity result. The Continue button
 * resumes at once. Concurrent callers share one pending dialog through pendingDialog, so only the
 * first caller builds and shows it.
 */
package welbemex.tordelor.activity

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.resources.IntegerResources
import app.resources.StringResources
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Provides the functionality to enable the location service from the settings app.
 */
internal class EnableLocationServiceRequester(
    private val activityResult: Flow<ActivityResult>,
    private val activityProvider: suspend () -> AppCompatActivity
) {

    /**
     * Holds the deferred of the dialog currently on screen, or null when none is open; later
     * callers await it instead of opening a second dialog.
     */
    private var pendingDialog: CompletableDeferred<Unit>? = null

    private suspend fun requestEnableLocationServiceInSettings() {
        val activity = activityProvider()
        val requestCode = activity.resources.getInteger(
            IntegerResources.enable_location_services_in_settings_request_code
        )

        // Only the result of the settings screen started below is of interest
        val result = activityResult
            .cancellable()
            .filter { it.requestCode == requestCode }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivityForResult(intent, requestCode)
        // Suspends until the first result with this request code arrives; the result's content is
        // ignored.
        result.first()
    }

    suspend fun enableLocationService(
        locationManager: LocationManager,
        provider: String
    ): Boolean {
        showDialogToEnableLocationServiceInSettings()
        // Read only after the dialog is resolved, so it reflects any change the user made in
        // settings.
        return locationManager.isProviderEnabled(provider)
    }

    private suspend fun showDialogToEnableLocationServiceInSettings() = coroutineScope {
        // True only for the call that created the dialog.
        var owner = false
        val dialog = pendingDialog ?: CompletableDeferred<Unit>().also {
            owner = true
            pendingDialog = it
            val activity = activityProvider()
            val builder = AlertDialog.Builder(activity)
                .setTitle(StringResources.location_services_title)
                .setMessage(StringResources.location_services_rqrd_body)
                .setPositiveButton(StringResources.common_settings) { _, _ ->
                    launch {
                        // Launched in the creating caller's scope, so that caller stays suspended
                        // until the settings screen returns.
                        requestEnableLocationServiceInSettings()
                        pendingDialog = null
                        it.complete(Unit)
                    }
                }
                .setNegativeButton(StringResources.btn_continue) { _, _ ->
                    pendingDialog = null
                    it.complete(Unit)
                }
                .setCancelable(false)

            // Show the dialog for the activity
            launch(Dispatchers.Main) {
                // Shown on the main dispatcher because dialogs must be displayed on the UI thread.
                builder.show()
            }
        }

        // Wait to see what the user does
        try {
            dialog.await()
        } finally {
            // If the creating caller is cancelled before an answer, this clears the shared state
            // and releases the other waiters.
            if (owner && !dialog.isCompleted) {
                pendingDialog = null
                dialog.complete(Unit)
            }
        }
    }
}
