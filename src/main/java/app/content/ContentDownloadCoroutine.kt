package app.content

import app.snackbar.dismiss.TransientMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welbemex.tordelor.R

/**
 * Downloads a given URL.
 *
 * First, the file is downloaded through the DownloadManagerFacade,
 * while a progress message is shown.
 *
 * Then, when the download is complete, an attempt will be made to open the file.  For that,
 * the DownloadResultHandler is used.
 */
internal class ContentDownloadCoroutine(
    private val downloader: DownloadRequestHandler,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The progress message is shown on the main thread before the download begins, so it is
        // visible for the whole transfer.
        val progressDialog = withContext(Dispatchers.Main) {
            downloader.snackbarHelper.show(
                TransientMessageHelper.Config(
                    downloader.appContext.getString(R.string.downloading_progress_message),
                    isProgress = true
                )
            )
        }
        val result = downloader.downloadManagerFacade.download(url)
        // The message is dismissed before the result is handled, so it never overlaps what the
        // handler shows. If download throws, it stays up.
        progressDialog.dismiss()
        downloader.downloadResultHandler.handleDownloadResult(result)
    }
}
