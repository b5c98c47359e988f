/*
 * Gives the composition root its own names for the app.content classes and adds three small
 * extensions: a connectivity property, a download start and an external URL open. Each extension
 * only forwards to a member of the content class, so it behaves exactly as that member does.
 */
package content

import app.content.ConnectivityViewModel
import app.content.ContentRequest
import app.content.DownloadRequestHandler
import app.content.OpenUrlCoroutine
import app.content.ScopedTask
import kotlinx.coroutines.launch

/** The composition root's names for the content classes (app.content). */
typealias CompositeContentHandler = app.content.CompositeGate
typealias ConnectivityMonitor = app.content.ConnectivityViewModel
typealias ContentCoordinator = app.content.ContentInitializer
typealias ContentDownloader = app.content.DownloadRequestHandler
typealias ContentHandler = app.content.Gate
typealias ContentLoadState = app.content.ContentRequestHandler
typealias ContentLoader = app.content.ContentHandlerPair
typealias ContentPipeline = app.content.MultiContentRequestManager
/**
 * ScopedTask, under this name, is the receiver of open below.
 */
typealias ExternalUrlOpener = app.content.ScopedTask
typealias WebContentRequest = app.content.ContentRequest

/** True while the device is online. */
val ConnectivityViewModel.isConnected get() = connectivityFlow

/** Starts the download of the request's URL (see DownloadRequestHandler.startContentRequest). */
fun DownloadRequestHandler.startDownload(request: ContentRequest): Boolean = startContentRequest(request)

/** Opens the URL outside the app, in the activity that views it. */
fun ScopedTask.open(url: String) {
    // The coroutine runs on the task's own scope, so open returns before the URL is opened, and
    // the opening is dropped if that scope is cancelled first.
    scope.launch { OpenUrlCoroutine(this@open, url).open() }
}
