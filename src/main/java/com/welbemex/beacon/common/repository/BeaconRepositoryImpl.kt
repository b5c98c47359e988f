/*
 * Reads message rows through SQLDelight queries and turns each one into a Message2 with its
 * trigger, content, linked beacons and linked geofences. Each public method takes the same path. A
 * coroutineScope suspends on a cancellable continuation and launches a job on the IO dispatcher.
 * That job runs one message query through runInTransaction, then fetches each row's beacon and
 * geofence rows concurrently and maps them with toBeacon and toGeofence. The suspended caller gets
 * the finished list only if that job is still active, and all three methods share the queries
 * field.
 */
package com.welbemex.beacon.common.repository

import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.database.beacon.BeaconQueries
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.message.Message2
import com.welbemex.beacon.common.sqldelight.toBeacon
import com.welbemex.beacon.common.sqldelight.toGeofence
import com.welbemex.beacon.dependencies.DatabaseAccessReferenceC
import com.welbemex.common.database.BeaconDatabase
import com.welbemex.common.database.BeaconWithMessageOpenCount
import com.welbemex.common.database.GeofenceWithLatLong
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BeaconRepositoryImpl(
    campaignQueries: BeaconQueries,
    internal val config: DatabaseAccessReferenceC
) : CachedBeaconRepository {
    /**
     * Every query below goes through this reference, and runInTransaction also uses it as a
     * BeaconDatabase receiver, so the object passed in must serve as both types.
     */
    internal val queries = campaignQueries

    /**
     * The three public methods launch their work on this dispatcher, which keeps the blocking
     * executeAsList calls off the caller's thread.
     */
    private val ioDispatcher = Dispatchers.IO

    /**
     * Calls block directly with queries as its receiver, in the calling coroutine, and returns
     * when block finishes.
     */
    private suspend fun runInTransaction(block: suspend BeaconDatabase.() -> Unit) {
        queries.block()
    }

    // Loads the beacon and geofence rows linked to a message
    private suspend fun fetchGeofencesAndBeacons(geofenceId: String):
            Pair<List<BeaconWithMessageOpenCount>, List<GeofenceWithLatLong>> = coroutineScope {
        // Both lookups start at once inside this scope and use the same id. If either one throws,
        // coroutineScope cancels the other and rethrows to the caller.
        val beaconsDeferred = async {
            queries.getBeaconById(
                geofenceId
            ).executeAsList()
        }

        val geofencesDeferred = async {
            queries.getGeofenceById(
                geofenceId
            ).executeAsList()
        }

        awaitAll(beaconsDeferred, geofencesDeferred)
        // Once awaitAll returns, both results are ready, so these awaits return at once. The pair
        // holds beacons first and geofences second.
        beaconsDeferred.await() to geofencesDeferred.await()
    }

    override suspend fun updateBeacon(beacon: Beacon, messageId: Long?): List<Message2> = coroutineScope {
        // The continuation is resumed from the child job launched below. The enclosing
        // coroutineScope also waits for that child to finish before returning.
        suspendCancellableCoroutine { continuation ->
            launch(ioDispatcher) {
                runInTransaction {
                    // Major and minor identifiers are widened to Long for the query, and a null
                    // identifier is passed on as null.
                    val batchMessages = queries.queryBeaconMessages(
                        beacon.uuid,
                        beacon.majorIdentifier?.toLong(),
                        beacon.minorIdentifier?.toLong(),
                        messageId
                    ).executeAsList()

                    // Skips the per-row lookups when the launched job has already been cancelled.
                    if (!isActive) return@runInTransaction

                    // Rows are mapped one at a time, and each row makes two concurrent lookups.
                    // For example, three message rows cost 1 + 3 × 2 = 7 queries in all.
                    val messages = batchMessages.map { msg ->
                        val (beacons, geofences) = fetchGeofencesAndBeacons(msg.id)
                        // foregroundOnly is stored as a Long, where any nonzero value means true. A
                        // null trigger type falls back to ENTER.
                        Message2(
                            msg.id,
                            msg.type,
                            Message.Trigger(
                                msg.startTimestampSeconds,
                                msg.endTimestampSeconds,
                                msg.foregroundOnly != 0L,
                                msg.triggerType ?: Message.Trigger.TriggerType.ENTER,
                                msg.triggerDistanceMeters?.toFloat(),
                                msg.minimumRecurringSeconds
                            ),
                            Message.Content(
                                msg.title,
                                msg.body,
                                msg.link,
                                msg.imageUrl,
                                msg.imageDescription
                            ),
                            ArrayList(beacons.map { it.toBeacon() }),
                            ArrayList(geofences.map { it.toGeofence() }),
                            0
                        )
                    }

                    // Hands the built list to the suspended caller, but only while the launched
                    // job is still active.
                    if (isActive) continuation.resume(messages)
                }
            }
        }
    }

    override suspend fun deleteBeacon(
        beaconId: String,
        messageId: Long?
    ): List<Message2> = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            launch(ioDispatcher) {
                runInTransaction {
                    // Works like updateBeacon, except that message rows are chosen by beacon id
                    // plus an optional message id.
                    val batchMessages =
                        queries.queryMessagesByBeacon(beaconId, messageId).executeAsList()

                    // Skips the per-row lookups when the launched job has already been cancelled.
                    if (!isActive) return@runInTransaction

                    val messages = batchMessages.map { msg ->
                        val (beacons, geofences) = fetchGeofencesAndBeacons(msg.id)
                        // Built the same way as in updateBeacon: a null trigger type becomes
                        // ENTER, the trigger distance is narrowed to Float, and the last argument
                        // is fixed at 0.
                        Message2(
                            msg.id,
                            msg.type,
                            Message.Trigger(
                                msg.startTimestampSeconds,
                                msg.endTimestampSeconds,
                                msg.foregroundOnly != 0L,
                                msg.triggerType ?: Message.Trigger.TriggerType.ENTER,
                                msg.triggerDistanceMeters?.toFloat(),
                                msg.minimumRecurringSeconds
                            ),
                            Message.Content(
                                msg.title,
                                msg.body,
                                msg.link,
                                msg.imageUrl,
                                msg.imageDescription
                            ),
                            ArrayList(beacons.map { it.toBeacon() }),
                            ArrayList(geofences.map { it.toGeofence() }),
                            0
                        )
                    }

                    // Hands the built list to the suspended caller, but only while the launched
                    // job is still active.
                    if (isActive) continuation.resume(messages)
                }
            }
        }
    }

    /**
     * Builds a Message2 for every row returned by getAllMessages, with no filter, so its cost
     * grows with the whole table.
     */
    override suspend fun loadBeacons(): List<Message2> = coroutineScope {
        suspendCancellableCoroutine { continuation ->
            launch(ioDispatcher) {
                runInTransaction {
                    // The rows from getAllMessages carry their key as messageId rather than id, so
                    // the lookups and the Message2 below both read msg.messageId.
                    val observeGeofence = queries.getAllMessages().executeAsList()

                    // Skips the per-row lookups when the launched job has already been cancelled.
                    if (!isActive) return@runInTransaction

                    val messages = observeGeofence.map { msg ->
                        val (beacons, geofences) = fetchGeofencesAndBeacons(msg.messageId)
                        Message2(
                            msg.messageId,
                            msg.type,
                            Message.Trigger(
                                msg.startTimestampSeconds,
                                msg.endTimestampSeconds,
                                msg.foregroundOnly != 0L,
                                msg.triggerType ?: Message.Trigger.TriggerType.ENTER,
                                msg.triggerDistanceMeters?.toFloat(),
                                msg.minimumRecurringSeconds
                            ),
                            Message.Content(
                                msg.title,
                                msg.body,
                                msg.link,
                                msg.imageUrl,
                                msg.imageDescription
                            ),
                            ArrayList(beacons.map { it.toBeacon() }),
                            ArrayList(geofences.map { it.toGeofence() }),
                            0
                        )
                    }

                    // Hands the built list to the suspended caller, but only while the launched
                    // job is still active.
                    if (isActive) continuation.resume(messages)
                }
            }
        }
    }

}
