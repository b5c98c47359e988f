package download

import android.app.DownloadManager
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Downloads one URL through the system DownloadManager into the app's external downloads folder
 * and waits for the DOWNLOAD_COMPLETE broadcast (DownloadCompleteReceiver). Cancelling the caller
 * removes the download (RemoveDownloadCallback).
 */
class DownloadManagerFacade(private val downloadRepository: DownloadHelper) {

    suspend fun download(url: String): DownloadResult {
        return try {
            val manager = downloadRepository.getDownloadManager()
            val filename = URLUtil.guessFileName(url, null, null)
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(downloadRepository.context, Environment.DIRECTORY_DOWNLOADS, filename)
            val cursor = suspendCancellableCoroutine<Cursor> { continuation ->
                val receiver = DownloadCompleteReceiver(continuation, downloadRepository)
                ContextCompat.registerReceiver(
                    downloadRepository.context,
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED,
                )
                val downloadId = manager.enqueue(request)
                val removeDownload = RemoveDownloadCallback(downloadRepository, downloadId)
                continuation.invokeOnCancellation { removeDownload.invoke(it) }
            }
            cursor.use { toResult(manager, it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Download failed")
            DownloadResult.Error(e)
        }
    }

    private fun toResult(manager: DownloadManager, cursor: Cursor): DownloadResult {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        if (status != DownloadManager.STATUS_SUCCESSFUL) {
            val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
            return DownloadResult.Error(DownloadException("Download $id failed with status $status, reason $reason"))
        }
        return DownloadResult.Success(
            manager.getUriForDownloadedFile(id),
            cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE)),
            cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)),
            cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
        )
    }
}
