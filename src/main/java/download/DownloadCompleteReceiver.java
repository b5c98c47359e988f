/*
 * Completes a suspended download wait when the system broadcasts a finished download. The receiver
 * checks the intent, looks the download up in DownloadManager by the id from the intent, and then
 * resumes the shared continuation with the cursor or ends it with cancellation or a failure.
 * Whatever the outcome, it unregisters itself afterwards, so it handles one broadcast only.
 */
package download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import timber.log.Timber;

import text.Strings;

import kotlin.jvm.internal.Intrinsics;

import app.resources.StringResources;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final CancellableContinuation<Cursor> continuation;
    public final DownloadHelper downloadSource;

    public DownloadCompleteReceiver(CancellableContinuation<Cursor> continuation, DownloadHelper downloadRepository) {
        this.continuation = continuation;
        this.downloadSource = downloadRepository;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Long downloadId;
        DownloadHelper downloadRepository = this.downloadSource;
        CancellableContinuation<Cursor> continuation = this.continuation;
        if (intent == null) {
            Timber.Forest.e("Received download broadcast, but Intent is null");
            continuation.cancel(new Exception("Intent is null"));
        } else {
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, "android.intent.action.DOWNLOAD_COMPLETE")) {
                downloadRepository.getClass();
                // A missing extra reads as -1, and any negative id is treated as no id, which
                // leads to the DownloadException branch below. For example, an intent with id 42
                // queries DownloadManager for 42 only.
                long longExtra = intent.getLongExtra("extra_download_id", -1L);
                if (longExtra >= 0) {
                    downloadId = Long.valueOf(longExtra);
                } else {
                    downloadId = null;
                }
                if (downloadId != null) {
                    long id = downloadId.longValue();
                    Cursor cursor = downloadRepository.getDownloadManager().query(new DownloadManager.Query().setFilterById(id));
                    Intrinsics.checkNotNull(cursor);
                    // The cursor must have a first row whose _id equals the broadcast id; an empty
                    // result or a different id cancels the continuation instead of resuming it.
                    if (!cursor.moveToFirst() || cursor.getLong(cursor.getColumnIndex("_id")) != id) {
                        Timber.Forest.e("Download ID mismatch between broadcast Intent and Cursor from DownloadManager");
                        continuation.cancel(null);
                    } else {
                        continuation.resumeWith(cursor);
                    }
                } else {
                    Timber.Forest.e("No download ID in broadcast Intent");
                    continuation.resumeWith(ResultKt.createFailure(new DownloadException(downloadRepository.resourceProvider.getString(StringResources.generic_error_description))));
                }
            } else {
                Timber.Forest.e(Strings.concat("Received download broadcast, but Intent action is not android.intent.action.DOWNLOAD_COMPLETE, is ", action));
                continuation.resumeWith(ResultKt.createFailure(new Exception(Strings.concat("Unexpected action: ", intent.getAction()))));
            }
        }
        // Runs after every branch, including the null intent, so no later broadcast reaches this
        // receiver or its already-completed continuation.
        downloadRepository.context.unregisterReceiver(this);
    }
}
