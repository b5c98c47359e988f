/*
 * Keeps Play services geofences in step with the campaigns it is given. updateCampaigns keeps only
 * GeofenceWithConfig items and narrows them with the nearest filter inside a coroutine. Then,
 * holding a lock on the manager, it replaces every registered geofence with a request built by
 * buildGeofencingRequest. Configs that share a geofence are merged into one entry whose
 * transitions are OR-ed together and whose expiry is the latest end time. One lazily created
 * pending intent is used for every add and remove, and stop clears the remembered set so the next
 * update registers again.
 */
package com.welbemex.beacon.playservicesgeofence

import android.annotation.SuppressLint
import android.content.Context
import android.app.PendingIntent
import android.os.SystemClock

import androidx.fragment.app.s_2

import com.welbemex.beacon.common.campaign.ExtendedCampaignSession
import com.welbemex.beacon.common.geofence.Geofence
import com.welbemex.beacon.common.geofence.GeofenceNearestFilter
import com.welbemex.beacon.common.geofence.GeofenceWithConfig
import com.welbemex.beacon.dependencies.DatabaseAccessReferenceE

import com.google.android.gms.internal.location.zzdh as d0_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.Geofence as PlayServicesGeofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.welbemex.beacon.common.geofence.GeofenceEventPayload
import events.MutableEventFlow

internal class GeofenceManager(
    context: Context,
    private val geofenceMonitoringFilter: GeofenceNearestFilter,
    timeSource: DatabaseAccessReferenceE,
) : ExtendedCampaignSession {
    private val timeSource: () -> Long = timeSource
    /**
     * The application context is held instead of the given one, so this long-lived manager does
     * not keep an Activity alive.
     */
    private val appContext = context.applicationContext

    /** The application context, which the pending intent provider reads. */
    @JvmField
    val context: Context = appContext
    private val geofencingClient by lazy {
        LocationServices.getGeofencingClient(appContext)
    }
    /**
     * Created once on first use and then reused for every add and remove, so removeGeofences
     * matches the intent the geofences were registered with.
     */
    private val geofencePendingIntent by lazy {
        GeofencePendingIntentProvider(this).invoke() as PendingIntent
    }
    /**
     * The last set that was registered; an update with an equal set is skipped.
     */
    private var lastGeofences: Collection<GeofenceWithConfig>? = null

    private val statusFlow = MutableStateFlow<InternalCampaignError?>(null)
    override val eventFlow = MutableEventFlow<GeofenceEventPayload>()
    val status: StateFlow<InternalCampaignError?> = statusFlow

    override fun observeChanges() = eventFlow

    override fun start() {
        s_2.i(this, "start()")
    }

    override fun stop() {
        // Locks on the same monitor as updateCampaigns, so clearing and removing cannot interleave
        // with a registration.
        synchronized(this) {
            // Clearing this makes the next update register again, even if it brings the same set
            // as before.
            lastGeofences = null
            geofencingClient.removeGeofences(geofencePendingIntent)
        }
    }

    @SuppressLint("MissingPermission")
    override fun updateCampaigns(campaigns: Collection<*>) {
        val items = campaigns.filterIsInstance<GeofenceWithConfig>()
        s_2.i(this, "update() with ${items.size} geofence(s)")
        // updateCampaigns returns before filtering and registration finish.
        GlobalScope.launch {
            val geofences = geofenceMonitoringFilter.limitToNearest(items)
            synchronized(this@GeofenceManager) {
                // Equal to the last set, so nothing is removed or re-added.
                if (geofences == lastGeofences) {
                    return@launch
                }
                lastGeofences = geofences

                // Old geofences are removed first, so the new request replaces the whole set
                // rather than adding to it.
                geofencingClient.removeGeofences(geofencePendingIntent)
                val t = geofencingClient.addGeofences(
                    buildGeofencingRequest(
                        geofences
                    ),
                    geofencePendingIntent,
                )
                t?.addOnSuccessListener { s_2.i(t, "Successfully added geofences") }
                t?.addOnFailureListener { exception -> s_2.i(t, "Failed to add geofences: ${exception.message}") }
            }
        }
    }

    /**
     * Input must not be empty: an empty collection fails the check at the end with
     * IllegalArgumentException.
     */
    private fun buildGeofencingRequest(geofencesWithConfig: Collection<GeofenceWithConfig>): GeofencingRequest {
        val geofences = mutableListOf<d0_2>()

        // Current time in seconds, used to turn end timestamps into expiration durations
        val currentTime = timeSource()

        // Groups configs by distinct geofence. For example, geofence G with an ENTER config ending
        // at 100 and an EXIT config with no end becomes G to [(ENTER, 100), (EXIT, null)].
        val builtGeofences: List<PlayServicesGeofence?> = geofencesWithConfig.map { it.geofence }.distinct().associateWith { geo ->
            geofencesWithConfig.filter { it.geofence == geo }.map {
                Pair(it.eventType, it.endTimestampSeconds)
            }
        }.map { (geofence: Geofence, t: List<Pair<GeofenceWithConfig.TransitionType, Long?>>) ->
            val types = t.map { it.first }
            // The latest non-null end time wins. If every end is null, the result is null and the
            // geofence never expires.
            val timeFilter =
                t.mapNotNull { c -> c.second }.maxOrNull()

            val request = geofence.requestId
            Preconditions.checkNotNull(request, "Request ID can't be set to null")
            val lat = geofence.latitude
            val long = geofence.longitude
            val radius = geofence.radius
            // Each check throws IllegalArgumentException, which aborts the whole request.
            val isLatitudeValid = -90.0 <= lat && lat <= 90.0
            Preconditions.checkArgument(isLatitudeValid, "Invalid latitude: $lat")
            Preconditions.checkArgument(-180.0 <= long && long <= 180.0, "Invalid longitude: $long")
            Preconditions.checkArgument(radius > 0.0f, "Invalid radius: $radius")

            val _types = types.distinct()

            // ORs the flags of every distinct type, so ENTER plus EXIT gives 1 or 2 = 3. The
            // fallback 1 equals GEOFENCE_TRANSITION_ENTER.
            val transitionTypes = (_types.firstOrNull()?.let { value ->
                var _value = value.transitionFlag
                _types.forEachIndexed { i, type ->
                    if (i > 0) {
                        val _i = type.transitionFlag
                        _value = _value or _i
                    }
                }

                return@let _value
            } ?: 1)

            // Seconds left, converted to milliseconds. With an end of 1000 and a current time of
            // 940, this gives 60000. An end at or before now gives -1.
            val expirationDuration =
                timeFilter?.let { expirationTimeFilter ->
                    ((expirationTimeFilter - currentTime) * 1_000L).takeIf { it > 0L }
                } ?: -1L
            val _expirationDuration: Long =
                expirationDuration.let { expirationElapsedRealTime ->
                    if (expirationElapsedRealTime < 0) {
                        return@let -1
                    }

                    // Converted to an absolute elapsed-realtime deadline; -1 passes through
                    // unchanged as "no expiry".
                    return@let SystemClock.elapsedRealtime() + expirationElapsedRealTime;
                }

            if (transitionTypes == 0) {
                throw IllegalArgumentException("Transitions types not set.")
            }
            if ((transitionTypes and GEOFENCE_TRANSITION_DWELL) != 0) {
                throw IllegalArgumentException(
                    "Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELL."
                )
            }
            if (_expirationDuration == Long.MIN_VALUE) {
                throw IllegalArgumentException("Expiration not set.")
            }

            d0_2(
                request,
                transitionTypes,
                // Circular region
                1.toShort(),
                lat,
                long,
                radius,
                _expirationDuration,
                0,
                -1
            )
        }.toList()

        // Null entries are skipped.
        if (builtGeofences.isNotEmpty()) {
            builtGeofences.forEach {
                if (it != null) {
                    Preconditions.checkArgument(it is d0_2, "Geofence must be created using Geofence.Builder.")
                    geofences.add(it as d0_2)
                }
            }
        }
        Preconditions.checkArgument(!geofences.isEmpty(), "No geofence has been added to this request.")
        return GeofencingRequest.Builder()
            .addGeofences(geofences.toList())
            .setInitialTrigger(1)
            .build()
    }

    companion object {
        private const val GEOFENCE_TRANSITION_ENTER = 1
        private const val GEOFENCE_TRANSITION_EXIT = 2
        private const val GEOFENCE_TRANSITION_DWELL = 4

        /**
         * Maps ENTER to 1 and EXIT to 2. The when has no else branch, so adding an enum constant
         * forces a new case here.
         */
        private val GeofenceWithConfig.TransitionType.transitionFlag
            get() = when (this) {
                GeofenceWithConfig.TransitionType.ENTER -> GEOFENCE_TRANSITION_ENTER
                GeofenceWithConfig.TransitionType.EXIT -> GEOFENCE_TRANSITION_EXIT
            }
    }
}
