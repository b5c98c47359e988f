/*
 * Connects a WebView's chrome events to the hosting activity: file chooser requests, geolocation
 * prompts, fullscreen custom views, console logging and media player end or error. A file request
 * passes a camera-permission gate in onShowFileChooser. setupMediaChooser then launches a
 * main-thread coroutine that starts either a capture chooser or a plain content pick. The
 * coroutine suspends until the activityResult flow emits a result with this client's request code,
 * then hands the web callback a Uri array or null. Geolocation checks the location providers and
 * the fine-location permission, and its dialogs end by answering the geolocation callback.
 * Fullscreen views go through the transform updater, which receives the view on show and null on
 * hide, completion or error.
 */
package app.content.web

import android.Manifest.permission
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.ACTION_CHOOSER
import android.content.Intent.ACTION_GET_CONTENT
import android.content.Intent.EXTRA_INITIAL_INTENTS
import android.content.Intent.EXTRA_INTENT
import android.content.Intent.EXTRA_MIME_TYPES
import android.content.Intent.EXTRA_TITLE
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.FEATURE_CAMERA_ANY
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import config.AppConfig
import app.intents.startActivityForResult
import util.DialogHelper
import app.permissions.PermissionHelper
import app.permissions.PermissionRequest
import resources.ResourceProvider
import app.viewmodel.ContainerViewUpdater

import java.io.File
import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import welbemex.tordelor.R
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.activity.ActivityResult
import android.provider.Settings
import welbemex.tordelor.extensions.DialogExtensionsKt

import timber.log.Timber

/**
 * WebChromeClient is used for handling JavaScript dialogs, favicons, titles,
 * and the progress. We override it to allow us to present buttons and modals
 * for user interactions.
 * This class needs to consider the following flows:
 * - Opening camera via kgWeb? This is a system action that requires camera
 *   permission.
 * - Opening any browser content that is using the camera, which might also
 *   need camera permissions.
 */
class TordelorContentWebChromeClient(
    coroutineScope: CoroutineScope,
    private val resourceProvider: ResourceProvider,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val activityResult: Flow<ActivityResult>,
    private val transform: ContainerViewUpdater
) : WebChromeClient(), MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Adds the main dispatcher to the supplied scope, so every launched coroutine touches
     * activities, intents and WebView callbacks on the main thread, while cancellation still
     * follows the supplied scope's Job.
     */
    private val scope: CoroutineScope = coroutineScope + Dispatchers.Main
    // last media Uri handed back to the web content
    private var cameraFileUri: Uri? = null
    /**
     * Set by onShowCustomView and cleared by onHideCustomView after it has been notified; null
     * whenever no custom view is showing.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * The request code for processing the result from intents fired from this
     * class to respond to selecting media.
     */
    val requestCode = resourceProvider.getInteger(R.integer.tordelor_content_web_chrome_client_request_code)

    /**
     * kgWeb camera and media result handlers can be chooser flows backed up by
     * a number of permissions.
     * This method checks for the existence of a camera and the camera
     * permission. If either is missing, we launch a file chooser.
     */
    fun setupMediaChooser(callback: ValueCallback<Array<Uri>>?) {
        Timber.v("camera/image file call, file chooser for params")
        // Returns at once; the callback is answered later, only after the launched chooser
        // activity delivers its result.
        scope.launchMediaChooser(callback)
    }

    private fun CoroutineScope.launchMediaChooser(callback: ValueCallback<Array<Uri>>?) {
        launch(Dispatchers.Main) {
            val activity = activityLifecycleMonitor.getActivity()
            val packageManager = activity.packageManager
            // Example: a device with a camera whose CAMERA permission is denied fails this test
            // and gets the gallery chooser, so no capture intents are offered.
            val hasCamera = packageManager.hasSystemFeature(FEATURE_CAMERA_ANY)
            if (hasCamera && ContextCompat.checkSelfPermission(activity, permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCaptureChooser(activity, callback)
            } else {
                launchGalleryChooser(activity, callback)
            }
        }
    }

    /**
     * This creates a chooser experience to capture media using the camera or
     * pick an already existing media file from the gallery.
     */
    private suspend fun launchCaptureChooser(activity: Activity, callback: ValueCallback<Array<Uri>>?) {
        // The content pick becomes the chooser's main intent through EXTRA_INTENT, and capture
        // apps are added below as extra entries.
        val pick = createContentPickIntent()
        val chooser = Intent(ACTION_CHOOSER)
        chooser.putExtra(EXTRA_INTENT, pick)
        val intents = ArrayList<Intent>()
        // Stays null when no image capture app resolves or when the temp file cannot be created; a
        // successful result without data then hands null to the web callback.
        var cameraUri: Uri? = null
        // Check if capture activities exist for image mode.
        val captureIntents = resolveIntentActivities(
                activity,
                Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        if (captureIntents.isNotEmpty()) {
            // If there is a capture application, we're going to pick the image
            // or video that it saves, if any.
            val fileName = "camera_" + System.currentTimeMillis()
            var newFile: File? = null
            try {
                // The photo goes in a "shared" folder under the app's private files directory;
                // only a FileProvider Uri gives the camera app access to it.
                val sharedFolder = File(activity.filesDir, "shared")
                if (!sharedFolder.exists()) {
                    sharedFolder.mkdirs()
                }
                // createTempFile needs a prefix of at least three characters, which "camera_"
                // meets; a failure here leaves newFile null.
                newFile = File.createTempFile(fileName, ".jpg", sharedFolder)
                Timber.d("new file ok " + newFile.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("file exception: " + e.message)
            }
            cameraUri = if (newFile != null) {
                // The provider declared under this authority must expose the shared folder,
                // because getUriForFile throws IllegalArgumentException for a file outside its
                // configured paths.
                FileProvider.getUriForFile(activity, AppConfig.getApplicationId() + ".FileAuthority", newFile)
            } else {
                null
            }
            // Each targeted capture intent gets the same output Uri; if file creation failed,
            // EXTRA_OUTPUT is set to null.
            for (intent in captureIntents) {
                intents.add(intent)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            }
        }
        // Video capture intents get no EXTRA_OUTPUT, so a recording comes back as the result's
        // data Uri, handled by the first branch of handleChooserResult.
        val videoIntents = resolveIntentActivities(
                activity,
                Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        for (intent in videoIntents) {
            intents.add(intent)
        }
        // The title and extra entries are set only when some capture app exists; otherwise the
        // chooser wraps only the content pick.
        if (intents.isNotEmpty()) {
            chooser.putExtra(EXTRA_TITLE, activity.getString(R.string.file_chooser_upload_media))
            chooser.putExtra(EXTRA_INITIAL_INTENTS, intents.toTypedArray())
        }
        startActivityForResult(activity, chooser, requestCode)
        // Suspends until the activityResult flow emits a result carrying this client's
        // requestCode. Results for other codes are filtered out, and first() stops collecting
        // after one match.
        val result = activityResult.filter { it.requestCode == requestCode }.first()
        handleChooserResult(result, callback, cameraUri)
    }

    /**
     * Launches a chooser for existing images and videos only.
     */
    private suspend fun launchGalleryChooser(activity: Activity, callback: ValueCallback<Array<Uri>>?) {
        // The gallery path passes no camera Uri, so a successful result without data yields null
        // for the web callback.
        val pick = createContentPickIntent()
        startActivityForResult(activity, pick, requestCode)
        val result = activityResult.filter { it.requestCode == requestCode }.first()
        handleChooserResult(result, callback, null)
    }

    /**
     * The type is the wildcard while EXTRA_MIME_TYPES narrows the pick to images and videos.
     * Providers that honour the extra offer no other files, for example a PDF.
     */
    private fun createContentPickIntent(): Intent {
        val intent = Intent()
        val allAccept = arrayOf("image/*", "video/*")
        intent.type = "*/*"
        intent.putExtra(EXTRA_MIME_TYPES, allAccept)
        intent.action = ACTION_GET_CONTENT
        return intent
    }

    /**
     * Creates a list of [Intent]s for the packages handling the `intent`
     * in the given `activity`.
     */
    private fun resolveIntentActivities(
            activity: Activity,
            intent: Intent
    ): List<Intent> {
        // check if queryIntentActivities supports this specific intent first
        if (intent.resolveActivity(activity.packageManager) == null) {
            // When no activity resolves the intent, no targeted copies are built and the caller
            // adds nothing to the chooser.
            return emptyList()
        }
        val resInfo = activity.packageManager.queryIntentActivities(intent, 0)
        var originalIntents = ArrayList<Intent>(resInfo.size)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            // The copy keeps the action and extras. The explicit component makes the chooser
            // launch exactly this activity rather than resolving the intent again.
            val targeted = Intent(intent)
            targeted.component =
                    ComponentName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name)
            targeted.setPackage(packageName)
            // Assigning replaces any flags the copy carried. The grant flags let the target
            // activity read and write Uris carried by the intent, such as the capture output.
            targeted.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            originalIntents.add(targeted)
        }
        return originalIntents
    }

    private fun handleChooserResult(result: ActivityResult, callback: ValueCallback<Array<Uri>>?, uri: Uri?) {
        // A successful result with a data Uri means the user picked an existing file. A successful
        // result without data falls back to the camera output Uri, because capture apps given
        // EXTRA_OUTPUT write to that Uri and usually return no data. A cancelled result hands back
        // no Uri.
        var compare = if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data?.data != null) {
                // Get the Uri of the selected file
                data.data
            } else {
                uri
            }
        } else {
            null
        }
        // Example: a camera app returns RESULT_OK with null data. compare becomes the capture Uri,
        // cameraFileUri records it, and the callback receives a one-element array. A cancelled
        // result leaves cameraFileUri unchanged.
        if (compare != null) {
            cameraFileUri = compare
        }
        var boh: Array<Uri>? = null
        if (compare != null) {
            val parcelBoh = arrayOf(compare)
            boh = parcelBoh
        }
        // Null tells WebView the request was cancelled. WebView needs the callback answered once
        // per accepted file request before it can open another chooser.
        callback?.onReceiveValue(boh)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
        when (consoleMessage.messageLevel()) {
            MessageLevel.ERROR -> Timber.e(message)
            MessageLevel.WARNING -> Timber.w(message)
            else -> Timber.d(message)
        }
        // Returning true marks the message as handled, so WebView does not log it again itself.
        return true
    }

    /**
     * Returns a progress indicator for the video buffering.
     */
    override fun getVideoLoadingProgressView(): View? {
        // Without a current activity, null lets WebView fall back to its own default view.
        val activity = activityLifecycleMonitor.currentActivity
        return if (activity != null) {
            ProgressBar(activity)
        } else {
            null
        }
    }

    /**
     * Notify the host application that an application's geolocation API is
     * being used while the user is viewing the content from the given origin.
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // Answers the geolocation callback from PermissionHelper's outcome. Both branches skip it
        // once the activity is gone or finishing, and the third argument false means the decision
        // is not retained for the origin.
        val listener = object : PermissionRequest.Listener {
            override fun onDismiss() {
                Timber.d("perms denied")
                val activity = activityLifecycleMonitor.currentActivity
                if (activity != null && !activity.isFinishing) {
                    callback?.invoke(origin, false, false)
                }
            }

            override fun onShow() {
                Timber.d("perms granted")
                val activity = activityLifecycleMonitor.currentActivity
                if (activity != null && !activity.isFinishing) {
                    callback?.invoke(origin, true, false)
                }
            }
        }
        Timber.d("geo show prompt")
        val activity = activityLifecycleMonitor.currentActivity
        // Without a usable activity the origin is denied at once and nothing is shown.
        if (activity == null || activity.isFinishing) {
            callback?.invoke(origin, false, false)
        } else {
            // A null manager makes the non-null assertion below throw, and the catch then leaves
            // locationServicesEnabled false.
            val geolocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            var locationServicesEnabled = false
            try {
                Timber.d("GPS Provider enabled: " + geolocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) + " | Network provider enabled: " + geolocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                // Either provider is enough. Example: GPS off and network on gives true.
                locationServicesEnabled = geolocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || geolocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
                Timber.w("error checking location availability " + ex.message)
            }
            if (!locationServicesEnabled) {
                // show dialog prompting user to enable location services
                Timber.d("Location services are disabled, show dialog.")
                // Whichever button is pressed, this request is denied; the positive button also
                // opens the system location settings. The page must ask again once location is on.
                DialogHelper.showLocationServicesDialog(activity) { dialog, which -> dialog.dismiss(); if (which == DialogInterface.BUTTON_POSITIVE) activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)); callback?.invoke(origin, false, false) }
            } else if (ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // With the permission held and a provider enabled, the origin is granted without
                // any dialog.
                callback?.invoke(origin, true, false)
                Timber.d("Location permission is allowed and location services are enabled, no need for a prompt.")
            } else {
                // We don't have permission to access location and we need it, show dialog
                Timber.d("Location permission is not enabled, show dialog.")
                // Retry re-requests the permission and reports the outcome through the listener
                // above; continue denies the origin.
                val retryClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss(); PermissionHelper.request(activity, permission.ACCESS_FINE_LOCATION, listener) }
                val continueClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss(); callback?.invoke(origin, false, false) }
                val dialog: AlertDialog
                // The manifest meta-data flag AppRequiresGeolocation selects the stronger wording.
                // Its body text depends on whether the system would still show a rationale.
                if (AppConfig.getMetaData() != null && AppConfig.getMetaData()!!.getBoolean("AppRequiresGeolocation", false)) {
                    val title = activity.getString(R.string.location_title)
                    val msg = activity.getString(if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION)) R.string.location_perm_rqrd_body else R.string.location_perm_rqrd_body_no_retry)
                    dialog = DialogHelper.createAlertDialog(activity, title, msg)
                } else {
                    val title = activity.getString(R.string.location_title)
                    val msg = activity.getString(R.string.location_perm_body)
                    dialog = DialogHelper.createAlertDialog(activity, title, msg)
                }
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_continue), continueClick)
                // When a rationale may be shown, the positive button retries the request.
                // Otherwise it opens the app's settings through
                // DialogHelper.APP_SETTINGS_LISTENER, since a new system request would not appear.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION)) {
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.common_retry), retryClick)
                } else {
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.common_settings), DialogHelper.APP_SETTINGS_LISTENER)
                }
                // Touches outside the dialog do not dismiss it, so the user is steered to one of
                // the two buttons.
                dialog.setCanceledOnTouchOutside(false)
                DialogExtensionsKt.showSafely(dialog)
            }
        }
    }

    /**
     * Called when web content asks for a file; checks the camera permission
     * before showing the media chooser.
     */
    override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams): Boolean {
        // Whether the permission is granted or refused, the media chooser still opens. After a
        // refusal it finds no camera permission and falls back to the gallery, with a toast when
        // no rationale may be shown.
        val listener = object : PermissionRequest.Listener {
            override fun onDismiss() {
                Timber.w("user refused camera permissions")
                val activity = activityLifecycleMonitor.currentActivity
                if (activity == null) {
                    Timber.e("no activity, refused camera permissions")
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.CAMERA)) {
                    Timber.w("show alert after permission refused")
                    Toast.makeText(activity, R.string.camera_disabled_body, Toast.LENGTH_SHORT).show()
                }
                setupMediaChooser(filePathCallback)
            }

            override fun onShow() {
                Timber.w("permission granted, camera callback")
                setupMediaChooser(filePathCallback)
            }
        }
        // Returning false tells WebView the request was not handled, so filePathCallback is never
        // expected.
        val activity = activityLifecycleMonitor.currentActivity ?: return false
        if (activity.packageManager.hasSystemFeature(FEATURE_CAMERA_ANY)) {
            val prefs = AppConfig.getPreferences()
            if (ContextCompat.checkSelfPermission(activity, permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                setupMediaChooser(filePathCallback)
            } else if (!prefs.contains(permission.CAMERA)) {
                Timber.d("first camera permission request")
                DialogHelper.showOkDialog(
                    activity,
                    resourceProvider.getString(R.string.camera_title),
                    resourceProvider.getString(R.string.camera_intro),
                    { dialog, _ -> dialog.dismiss(); PermissionHelper.request(activity, permission.CAMERA, listener) }
                )
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.CAMERA)) {
                // The system may still show its prompt here, so the request goes straight out
                // without an intro dialog.
                PermissionHelper.request(activity, permission.CAMERA, listener)
                Timber.d("camera permission request")
            } else {
                // Reached when the permission is refused and no rationale may be shown. Only the
                // settings screen can grant it, so this request returns false and no chooser
                // opens.
                val title = activity.getString(R.string.camera_title)
                val msg = activity.getString(R.string.camera_disabled_body)
                val dialog = DialogHelper.createAlertDialog(activity, title, msg)
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_continue), DialogHelper.DISMISS_LISTENER)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.common_settings), DialogHelper.APP_SETTINGS_LISTENER)
                DialogExtensionsKt.showSafely(dialog)
                Timber.d("camera permission blocked, show warning")
                return false
            }
            // True tells WebView the callback will be answered later, from the chooser or from the
            // permission listener's outcome.
            return true
        } // the device doesn't have a camera
        // Without any camera, the gallery chooser is opened for existing media.
        setupMediaChooser(filePathCallback)
        return true
    }

    /**
     * Notifies WebView that the custom view has ended, clears the presented view and drops the
     * stored callback. Phones then go back to portrait; tablets keep their current orientation.
     */
    @Synchronized
    override fun onHideCustomView() {
        if (customViewCallback != null) {
            customViewCallback!!.onCustomViewHidden()
        }
        transform(null)
        customViewCallback = null
        val activity = activityLifecycleMonitor.currentActivity
        if (activity != null) {
            val isTablet = activity.resources.getBoolean(R.bool.is_tablet)
            if (!isTablet) {
                try {
                    // Setting the requested orientation can throw IllegalStateException; it is
                    // caught and logged so the rest of hiding still completes.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (ise: IllegalStateException) {
                    Timber.w("Unable to lock orientation, message: " + ise.message)
                }
            }
        }
    }

    /**
     * Unlocks orientation so fullscreen content can rotate, stores the callback for
     * onHideCustomView and hands the view to the updater for display.
     */
    override fun onShowCustomView(view: View?, c: WebChromeClient.CustomViewCallback?) {
        Timber.d("onShowCustomView()")
        val activity = activityLifecycleMonitor.currentActivity

        if (activity != null) {
            try {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (ise: IllegalStateException) {
                Timber.w("Unable to unlock orientation, message: " + ise.message)
            }
        }
        customViewCallback = c
        transform(view)
    }

    /** MediaPlayer video listener methods */
    @Synchronized
    override fun onCompletion(mp: MediaPlayer) = transform(null)

    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        Timber.w("onCreateWindow() not implemented yet")
        return super.onCreateWindow(view, dialog, userGesture, resultMsg)
    }

    /**
     * Returning false reports the error as unhandled, which under MediaPlayer's contract also
     * triggers onCompletion, so the updater receives null twice.
     */
    @Synchronized
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        transform(null)
        return false
    }
}
