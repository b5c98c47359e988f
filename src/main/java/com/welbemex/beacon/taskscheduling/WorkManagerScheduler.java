/*
 * Schedules and cancels a single UpdateMessagesWorker run through WorkManager; both operations are
 * keyed by the unique work name UpdateLocalMessagesSchedulerWork. Each call looks up the
 * WorkManager instance from the stored context.
 */
package com.welbemex.beacon.taskscheduling;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.welbemex.beacon.UpdateMessagesWorker;
import com.welbemex.beacon.common.taskscheduling.TaskTimer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper around WorkManager.
 */
public final class WorkManagerScheduler implements TaskTimer {
    public final Context context;

    public WorkManagerScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    // com.welbemex.beacon.common.taskscheduling.TaskTimer
    public final void scheduleAt(long secondsSinceEpoch) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");

        // The delay is the target minus the current epoch second. A target of 1060 at clock 1000
        // gives 60 seconds, and a past target gives a negative delay.
        OneTimeWorkRequest scheduleLocalMessagesUpdatesRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(UpdateMessagesWorker.class).setInitialDelay(secondsSinceEpoch - System.currentTimeMillis() / 1000, TimeUnit.SECONDS).build();
        // APPEND_OR_REPLACE chains this request after pending work of the same name, or starts a
        // fresh chain if that chain failed or was cancelled.
        workManager.beginUniqueWork("UpdateLocalMessagesSchedulerWork", ExistingWorkPolicy.APPEND_OR_REPLACE, Collections.singletonList(scheduleLocalMessagesUpdatesRequest)).enqueue();
    }

    @Override
    // com.welbemex.beacon.common.taskscheduling.TaskTimer
    public final void cancel() {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");

        // The true flag allows rescheduling after the cancel. The runnable runs on WorkManager's
        // task thread, so cancel returns before cancellation finishes.
        CancelWorkRunnable forUniqueWorkRunnable = CancelWorkRunnable.forName("UpdateLocalMessagesSchedulerWork", workManager, true);
        workManager.getWorkTaskExecutor().executeOnTaskThread(forUniqueWorkRunnable);
    }
}
