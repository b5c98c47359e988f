/*
 * Opens a RenviTro web url outside the app's own view, choosing among a native app, the system
 * browser and a custom tab from its _renvitro_ params. canResolve admits only well-formed web urls
 * whose _renvitro_externalbrowser is "1". resolve does all its work in a coroutine launched on the
 * given scope and returns Ignored at once. Inside that coroutine it first awaits the activity and
 * the first toolbar color. A known _renvitro_nativebrowser value then decides the branch, and the
 * externalbrowser and mime-type check handles everything else.
 */
package app.renvitro.requesthandler

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.R
import app.content.ContentRequest
import brileno.PipelineResult
import app.coroutines.FlowValues
import kotlinx.coroutines.flow.Flow as ValueFlow
import timber.log.Timber as Log2
import applock.ReloadFlag
import resolver.Resolver
import app.util.BundleUtils
import app.util.DurationFactory
import app.util.customTabsPackage
import app.util.trace
import util.IntentUtils
import androidx.core.content.ContextCompat as SystemServices
import app.util.UrlParser
import login.CustomTabsConnector
import app.tabs.CustomTabsLifecycleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens web urls outside the app's own content view: native app, system browser or custom tab,
 * chosen from the RenviTro params.
 */
class ExternalBrowserRenviTroContentRequestHandler(
    private val coroutineScope: CoroutineScope,
    private val getActivity: suspend () -> AppCompatActivity,
    private val topNavigationBarThemeBackgroundColor: ValueFlow<Int>
): Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        DurationFactory.trace(this, contentRequest)

        coroutineScope.launch {
            // getActivity may suspend, which is one reason all the work runs inside the launched
            // coroutine.
            val activity = getActivity()
            val renviTro = contentRequest.url
            // Only the first value of the color flow is read; when this is null, the custom-tab
            // branch uses the defaultNavbarBackgroundColor resource instead.
            val toolbarColor = FlowValues.firstOrNull(topNavigationBarThemeBackgroundColor)
            Log2.d("open external type")
            // Any value of _renvitro_nativebrowser not listed below falls through to the
            // externalbrowser check further down.
            if (renviTro.hasParam("_renvitro_nativebrowser")) {
                // this is a link whose native open behavior is part of the RenviTro params
                when (renviTro.getParam("_renvitro_nativebrowser")) {
                    "internal", "internal_page" -> {
                        // shown inside the app, nothing to open here
                        return@launch
                    }
                    "external_app" -> {
                        // Without a _renvitro_nativeappreference param, this branch goes straight
                        // to IntentUtils.openUrl below.
                        if (renviTro.hasParam("_renvitro_nativeappreference")) {
                            Log2.i("open native type")
                            // try the application named by the native app preference first
                            if (!ReloadFlag.openNativeType(activity, renviTro)) {
                                // otherwise let the system pick an application for the url
                                try {
                                    // The ACTION_VIEW intent names no package, so the system
                                    // chooses the handler. If startActivity throws (for example
                                    // when no activity can handle it), the exception is only
                                    // logged and control falls through to IntentUtils.openUrl.
                                    val intent = Intent(Intent.ACTION_VIEW, renviTro.toUri())
                                    activity.startActivity(intent)
                                    return@launch
                                } catch (e: Exception) {
                                    Log2.d("Exception in openNativeType: " + e.toString())
                                }
                            } else {
                                // openNativeType reported success, so nothing else is opened.
                                return@launch
                            }
                        }

                        // Reached when there is no app preference, or when the ACTION_VIEW attempt
                        // threw.
                        IntentUtils.openUrl(activity, renviTro.url)
                        return@launch
                    }
                    "external_embedded" -> {
                        val url = renviTro.url
                        Log2.d("new tab: $url")
                        val customTabsConnector = CustomTabsConnector()
                        // The connector is bound using the activity, and the same connector is
                        // handed to the lifecycle callbacks registered next.
                        customTabsConnector.bindCustomTabsService(activity)

                        val tordelorApplication = activity.application
                        val lifecycleMonitor =
                            CustomTabsLifecycleCallbacks(activity, customTabsConnector)
                        // The callbacks are registered on the application, not the activity, and
                        // receive both the activity and the connector.
                        tordelorApplication.registerActivityLifecycleCallbacks(lifecycleMonitor)
                        val customTabsIntent = Intent(Intent.ACTION_VIEW)
                        val extras = Bundle().apply {
                            // The Custom Tabs protocol treats an intent that contains the SESSION
                            // key, even with a null value, as a custom tab request, so the key
                            // matters here rather than the value.
                            BundleUtils.put(this, "android.support.customtabs.extra.SESSION", null)
                        }
                        customTabsIntent.putExtras(extras)
                        // Example: if the color flow produced no value, toolbarColor is null and
                        // the resource color becomes the toolbar color.
                        val colorInt = toolbarColor ?: activity.resources.getColor(
                            R.color.defaultNavbarBackgroundColor
                        )
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.TOOLBAR_COLOR", colorInt
                        )
                        // In the Custom Tabs extras, 1 is the value that shows the page title.
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.TITLE_VISIBILITY", 1
                        )
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true
                        )
                        Log2.d("open tab")
                        val uriForUrl = Uri.parse(url)
                        // A null package means no custom tab browser was found, and the url goes
                        // to the system browser instead of a tab.
                        val mPackageNameToBind = DurationFactory.customTabsPackage(activity)

                        if (mPackageNameToBind == null) {
                            IntentUtils.openUrl(activity, url)
                            Log2.d("fallback to system browser for login!")
                            return@launch
                        }
                        // Setting the package pins the intent to that browser, so no chooser is
                        // involved.
                        customTabsIntent.setPackage(mPackageNameToBind)
                        customTabsIntent.setData(uriForUrl)
                        SystemServices.startActivity(
                            activity, customTabsIntent, null
                        )
                        return@launch
                    }
                }
            }

            // When _renvitro_externalbrowser is "1" the url always opens externally; otherwise only
            // if its extension maps to a mime type outside the blocked list.
            if ("1" != renviTro.getParam("_renvitro_externalbrowser")) {
                // open the url externally if its guessed mime type is not one the app keeps
                val url = renviTro.unwrappedUrl()
                val mimeTypeMap = MimeTypeMap.getSingleton()

                // The extension is read from the url, so ".../report.pdf" gives "pdf". An empty
                // result skips the external open, and the coroutine ends without opening anything.
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)

                if (!TextUtils.isEmpty(extension)) {
                    // An unknown extension gives null, which becomes "" so the isEmpty check below
                    // rejects it.
                    val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension) ?: ""
                    if (!TextUtils.isEmpty(mimeType)) {
                        // The mime type is lowercased before the lookup, so only lowercase entries
                        // in blockedMimeTypes can match. Example: "pdf" maps to application/pdf
                        // and opens externally unless that type is listed; a listed type ends the
                        // coroutine without opening anything.
                        if (!UrlParser.blockedMimeTypes.contains(mimeType.lowercase())) {
                            Log2.d("type guess? $mimeType")
                            Log2.d("calling external browser")
                            IntentUtils.openUrl(activity, renviTro.url)
                            return@launch
                        }
                    }
                }
            } else {
                // For requests accepted by canResolve this param is "1", so they land here unless
                // a nativebrowser case returned earlier.
                Log2.d("calling external browser")
                IntentUtils.openUrl(activity, renviTro.url)
                return@launch
            }
        }

        // This runs before the launched coroutine does its work, whatever that work later opens or
        // fails to open.
        return PipelineResult.Ignored.INSTANCE
    }

    /**
     * Only well-formed web urls that carry _renvitro_externalbrowser=1 are accepted here.
     */
    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val renviTro = contentRequest.url
        // Example: _renvitro_externalbrowser=true is rejected, because only the exact string "1"
        // matches.
        val canHandle = renviTro.isWebUrl && renviTro.isWellFormed &&
                renviTro.getParam("_renvitro_externalbrowser") == "1"
        Log2.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    companion object {
        // log tags are limited to 23 characters
        private val TAG = "ExternalBrowserRenviTroContentRequestHandler".take(23)
    }
}
