/*
 * Serves campaign messages from the local store and reloads them from the server once the stored
 * update time is four hours or more old. The load, update and delete methods each check freshness
 * first and call refresh when the data is stale. A failed refresh is caught, and they carry on
 * with the store. refresh lets concurrent callers share one lazily started fetch through
 * pendingFetch, and fetchMessages clears that slot. fetchMessages then turns a successful response
 * into Message2 objects, writes them and a new update time to store.queries, and passes the list
 * to messagesMutable. An HTTP error result is passed to errorsMutable and then thrown.
 */
package com.welbemex.beacon.common.repository

import androidx.fragment.app.s_2
import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.framework.exceptions.BeaconException
import com.welbemex.beacon.common.http.ApiResult
import com.welbemex.beacon.common.http.ApiSuccess
import com.welbemex.beacon.common.http.HttpClientFactory
import com.welbemex.beacon.common.http.HttpErrorResponse
import com.welbemex.beacon.common.http.MessagesResponse
import com.welbemex.beacon.common.http.converter.DateConverter
import com.welbemex.beacon.common.message.Message as Message2
import com.welbemex.beacon.common.sqldelight.insertMessages
import com.welbemex.beacon.dependencies.DatabaseAccessReferenceB
import com.welbemex.beacon.common.http.toBeacon
import com.welbemex.beacon.common.http.toGeofence
import com.welbemex.beacon.common.http.getMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import pb.e_2

/**
 * A repository that stores data in a local sqlite database.
 */
internal class CachingCampaignDataRepositoryImpl(
    private val clock: DatabaseAccessReferenceB,
    private val store: BeaconRepositoryImpl,
    internal val messageApi: HttpClientFactory
) : MessageRepository {
    /**
     * The [CoroutineScope] in which remote fetches are started.
     */
    private val context: CoroutineScope = GlobalScope

    /** A pending response from the server. */
    internal var pendingResponse: Deferred<ApiResult>? = null

    /** A pending fetch operation for getMessages(). */
    private var pendingFetch: Deferred<Collection<Message2>?>? = null

    // The maximum allowed age for the data stored in [store] before it should be
    // refreshed from network data.
    private val cacheExpiry = 60L * 60L * 4L

    /**
     * Writable side of messages, which refers to the same object, so values given to
     * messagesMutable are what messages exposes.
     */
    private val messagesMutable: e_2<List<Message2>> = e_2()
    override val messages: e_2<List<Message2>> = messagesMutable

    /**
     * Receives each BeaconException built from an HTTP error response, just before that exception
     * is thrown.
     */
    private val errorsMutable: e_2<BeaconException> = e_2()
    override val errors: e_2<BeaconException> = errorsMutable

    /**
     * A failure of any kind from refresh falls back to the stored messages, so a stale cache is
     * returned rather than an exception.
     */
    override suspend fun loadBeacons(): Collection<Message2>? {
        s_2.i(this, "getMessages()")

        return if (isCacheFresh()) {
            store.loadBeacons()
        } else {
            try {
                refresh()
            } catch (e: Throwable) {
                s_2.j(e, this, "Error getting remote messages")
                store.loadBeacons()
            }
        }
    }


    /**
     * A refresh failure is swallowed here, and the result comes from store.updateBeacon, not from
     * the refreshed list.
     */
    override suspend fun updateBeacon(beacon: Beacon, updateTime: Long?) : Collection<Message2>? {
        if (!isCacheFresh()) {
            try {
                refresh()
            } catch (e: Throwable) {
                s_2.j(e, this, "Error getting remote messages")
            }
        }
        return store.updateBeacon(beacon, updateTime)
    }

    /**
     * Follows the same steps as updateBeacon: a best-effort refresh when stale, then the store's
     * result.
     */
    override suspend fun deleteBeacon(major: String, minor: Long?) : Collection<Message2>? {
        if (!isCacheFresh()) {
            try {
                refresh()
            } catch (e: Throwable) {
                s_2.j(e, this, "Error getting remote messages")
            }
        }
        return store.deleteBeacon(major, minor)
    }


    /** Fetches the messages from the server, joining a fetch that is already running. */
    override suspend fun refresh(): Collection<Message2>? {
        // The lock makes the check and set of pendingFetch atomic, so simultaneous callers await
        // one Deferred. await runs outside the lock.
        val currentJob = synchronized(this) {
            // Stored before the lazily started fetch runs, so it cannot finish before it is recorded.
            pendingFetch ?: context.async(start = CoroutineStart.LAZY) {
                val result = try {
                    messageApi.getMessages()
                } catch (e: Throwable) {
                    // Without this, later refresh calls would keep awaiting this failed Deferred
                    // and get the same exception again.
                    pendingFetch = null
                    throw e
                }
                // fetchMessages clears pendingFetch on both the success and the error path.
                fetchMessages(result)
            }.also { pendingFetch = it }
        }
        // An exception from the fetch or from an HTTP error result is thrown to every caller
        // awaiting this job.
        return currentJob.await()
    }

    /** Returns true if the cache is fresh (less than 4 hours old). */
    private suspend fun isCacheFresh(): Boolean {
        val currentTime = clock()
        // Any failure reading the update time counts as "never updated", for example when
        // executeAsOne finds no row.
        val lastUpdateTime = try {
            store.queries.getUpdateTime().executeAsOne().timestampSeconds
        } catch (e: Throwable) {
            null
        }
        // With clock at 20000 and a stored time of 10000, the age is 10000, below 14400, so the
        // cache is fresh. A missing time uses 0, so any clock value of 14400 or more reads as
        // stale.
        return if(currentTime - (lastUpdateTime ?: 0) >= cacheExpiry) {
            false
        } else {
            true
        }
    }

    /** Handles the request result response. */
    internal suspend fun fetchMessages(result: ApiResult): Collection<Message2> {
        // Clearing before the branch means an error result also frees the slot, so the next
        // refresh sends a new request.
        pendingResponse = null
        pendingFetch = null

        return when (result) {
            is ApiSuccess -> {
                parseMessageResponse(result.value)
            }
            is HttpErrorResponse -> {
                val errorMessage = "Request failed: ${result.statusCode} / ${result.body}"
                val error = BeaconException(result.statusCode, errorMessage)
                errorsMutable.b(error)
                throw error
            }
            else -> throw IllegalArgumentException("Unknown result: $result")
        }
    }

    private fun parseMessageResponse(jsonResponse: Any): List<Message2> {
        // A value that is not a MessagesResponse makes this cast throw, and the exception surfaces
        // from refresh.
        val response = jsonResponse as MessagesResponse

        val messages = response.response.map { place ->
            val id = place.id
            // Only the exact string "proximity_message" maps to PROXIMITY_MESSAGE.
            val type = if(place.type == "proximity_message") {
                Message2.MessageType.PROXIMITY_MESSAGE
            } else {
                Message2.MessageType.UNKNOWN
            }

            val attributes = place.attributes

            // A null isForegroundOnly becomes false. A triggerWhen of " leaving " trims to
            // "leaving" and gives EXIT, while null or any other text gives ENTER.
            val trigger = Message2.Trigger(
                DateConverter.parseTimestamp(attributes.startDateTime),
                DateConverter.parseTimestamp(attributes.endDateTime),
                attributes.isForegroundOnly ?: false,
                (if (attributes.triggerWhen?.trim() == "leaving") {
                    Message2.Trigger.TriggerType.EXIT
                } else {
                    Message2.Trigger.TriggerType.ENTER
                }),
                attributes.triggerDistanceMeters,
                attributes.minimumRecurringSeconds
            )

            // A null or blank link is stored as null.
            val content = with (attributes.content) {
                Message2.Content(
                    title,
                    body,
                    if (link.isNullOrBlank()) null else link.toString(),
                    image?.url,
                    image?.altText
                )
            }

            val beaconRelationships = place.relationships.beacons.data.map { it.id }
            val geofenceRelationships = place.relationships.geofences.data.map { it.id }

            // Keeps a meta entry only if its type matches and its id appears in the relationships.
            // With meta ids a and b and relationships [b], only b is kept.
            val beacons = place.meta.beacons.data.filter(
                { it.type == "beacon" && beaconRelationships.contains(it.id) }
            ).map { it.toBeacon() }

            val geofences = place.meta.geofences.data.filter(
                { it.type == "geofence" && geofenceRelationships.contains(it.id) }
            ).map { it.toGeofence() }

            Message2(id, type, trigger, content, ArrayList(beacons), ArrayList(geofences), 0)
        }

        // Update the cache with a new set of messages.
        s_2.i(this, "CachingCampaignDataRepositoryImpl got messages: ${messages.size}")
        for (message in messages) {
            s_2.i(this, "   $message")
        }

        // Locking store.queries keeps the insert and the update-time write together for other code
        // that locks the same object. The time comes from store.config, not from clock.
        synchronized(store.queries) {
            store.queries.insertMessages(messages)
            store.queries.setUpdateTime(store.config.invoke())
        }

        // Update the observable with the latest data.
        messagesMutable.b(messages)
        // The list returned is the same list passed to messagesMutable.
        return messages
    }
}
