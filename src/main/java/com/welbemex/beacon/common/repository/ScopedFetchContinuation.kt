/*
 * Suspends the caller until the geofences and beacons for one page id have been read together
 * inside a database transaction. The read runs on a coroutine launched in the given scope on the
 * I/O dispatcher, and its result comes back as a pair; if that job fails or is cancelled first,
 * the cause is thrown instead.
 */
package com.welbemex.beacon.common.repository

import com.welbemex.common.database.BeaconDatabase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun BeaconRepositoryImpl.fetchScoped(scope: CoroutineScope, pageId: String) =
    suspendCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        scope.launch(ioDispatcher) {
            runInTransaction { database: BeaconDatabase ->
                val geofences = database.getGeofenceById(pageId).blockingFirst()
                val beacons = database.getBeaconById(pageId).blockingFirst()
                // Only resume while the launched coroutine is still active.
                if (isActive && resumed.compareAndSet(false, true)) {
                    continuation.resume(Pair(geofences, beacons))
                }
            }
        }.invokeOnCompletion { cause ->
            if (cause != null && resumed.compareAndSet(false, true)) {
                // The shared flag lets only one of the success path and this failure path resume
                // the continuation, whichever gets there first.
                continuation.resumeWithException(cause)
            }
        }
    }
