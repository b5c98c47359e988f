@file:JvmName("BridgeRequests")

package app.resolver

import app.content.ContentRequest
import app.schemes.ChannelFlowAdapter
import timber.log.Timber

/**
 * Scheme of the JavaScript bridge URLs a page navigates to in order to call the app
 * (`kgobridge://<type>/<path>?statusCallback=…`), the sibling of the `kgonative` scheme that
 * KgoNativeUrlSchemeContentRequestHandler handles.
 */
const val BRIDGE_SCHEME = "kgobridge"

/** True when the request is a bridge call: its URL has the bridge scheme. */
fun canHandleContentRequest(contentRequest: ContentRequest): Boolean =
    ChannelFlowAdapter.handlesScheme(null, contentRequest, BRIDGE_SCHEME)

/** The bridge command type: the host of the bridge URL (for example "page" or "geolocation"). */
fun getRequestType(contentRequest: ContentRequest): String? = contentRequest.url.type()

/** The bridge command path (for example "/statechange"). */
fun getRequestPath(contentRequest: ContentRequest): String? = contentRequest.url.path()

/** Logs the request a bridge handler is about to handle. */
fun logRequest(contentRequest: ContentRequest) {
    Timber.d("handleContentRequest: %s", contentRequest.url.toUrlString())
}
