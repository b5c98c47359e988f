/*
 * Refreshes the proximity repository as a WorkManager job; the dependencies are resolved from the
 * application context on first use.
 */
package com.welbemex.beacon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.welbemex.beacon.dependencies.ProximityComponents
import com.welbemex.beacon.dependencies.ProximityDependencies
import com.welbemex.beacon.dependencies.getRepository

class UpdateMessagesWorker (
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val dependencies: ProximityComponents by lazy {
        ProximityDependencies.getDependencies(appContext)
    }

    override suspend fun doWork(): Result {
        return try {
            dependencies.getRepository().refresh()
            return Result.success()
        } catch (e: Exception) {
            // Any exception reports failure rather than asking for a retry.
            Result.failure()
        }
    }
}
