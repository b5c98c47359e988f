package com.welbemex.beacon.playservicesgeofence

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock

import androidx.fragment.app.s_2

import com.welbemex.beacon.common.campaign.ExtendedCampaignSession
import com.welbemex.beacon.common.geofence.Geofence
import com.welbemex.beacon.common.geofence.GeofenceNearestFilter
import com.welbemex.beacon.common.geofence.GeofenceWithConfig
import com.welbemex.beacon.dependencies.DatabaseAccessReferenceE

import location.internal.d0_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import w4.m_2

internal class GeofenceManager(
    context: Context,
    private val geofenceMonitoringFilter: GeofenceNearestFilter,
    timeSource: DatabaseAccessReferenceE,
) : ExtendedCampaignSession {
    private val timeSource: () -> Long = timeSource
    private val appContext = context.applicationContext
    private val geofencingClient by lazy {
        GeofencingClientProvider(this).invoke2()
    }
    private val geofencePendingIntent by lazy {
        GeofencePendingIntentProvider(this).invoke2()
    }
    private var lastGeofences: Collection<GeofenceWithConfig>? = null

    private val statusFlow = MutableStateFlow<InternalCampaignError?>(null)
    override val eventFlow: StateFlow<InternalCampaignError?> = statusFlow
    override val status: StateFlow<InternalCampaignError?> = statusFlow

    override fun start() {
        s_2.i(this, "start()")
    }

    override fun stop() {
        geofencingClient.a(geofencePendingIntent)
    }

    @SuppressLint("MissingPermission")
    override fun updateGeofences(items: Collection<GeofenceWithConfig>) {
        s_2.i(this, "update() with ${items.size} geofence(s)")
        // Filtering runs in a coroutine. The compare and re-registration are synchronized so
        // concurrent updates cannot interleave their steps.
        GlobalScope.launch {
            val geofences = geofenceMonitoringFilter.limitToNearest(items)
            synchronized(this@GeofenceManager) {
                // An unchanged nearest set returns early, so registered geofences are not rebuilt
                // for nothing.
                if (geofences == lastGeofences) {
                    return@launch
                }
                lastGeofences = geofences

                geofencingClient.a(geofencePendingIntent)
                val t = geofencingClient.c(
                    buildGeofencingRequest(
                        geofences
                    ),
                    geofencePendingIntent,
                )
                t?.p { s_2.i(t, "Successfully added geofences") }
                t?.o { exception -> s_2.i(t, "Failed to add geofences: ${exception.message}") }
            }
        }
    }

    private fun buildGeofencingRequest(geofencesWithConfig: Collection<GeofenceWithConfig>): k5.e_2 {
        val geofences = mutableListOf<d0_2>()

        // Current time in seconds, used to turn end timestamps into expiration durations
        val currentTime = timeSource()

        // Entries for the same geofence are merged into one region. Its transition types are
        // combined, and the latest end timestamp is kept.
        val builtGeofences: List<k5.b_2?> = geofencesWithConfig.map { it.geofence }.distinct().associateWith { geo ->
            geofencesWithConfig.filter { it.geofence == geo }.map {
                Pair(it.eventType, it.endTimestampSeconds)
            }
        }.map { (geofence: Geofence, t: List<Pair<GeofenceWithConfig.TransitionType, Long?>>) ->
            val types = t.map { it.first }
            // Null end timestamps are ignored. If every entry has none, the region gets -1 below.
            val timeFilter =
                t.mapNotNull { c -> c.second }.maxOrNull()

            val request = geofence.requestId
            m_2.f(request, "Request ID can't be set to null")
            val lat = geofence.latitude
            val long = geofence.longitude
            val radius = geofence.radius
            val isLatitudeValid = -90.0 <= lat && lat <= 90.0
            m_2.a("Invalid latitude: $lat", isLatitudeValid)
            m_2.a("Invalid longitude: $long", -180.0 <= long && long <= 180.0)
            m_2.a("Invalid radius: $radius", radius > 0.0f)

            val _types = types.distinct()

            // Flags are OR-ed, so ENTER (1) plus EXIT (2) gives 3. An empty list would fall back
            // to 1.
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

            // This is the time left, in milliseconds. An end of 1,000,100 s with now at 1,000,000
            // s gives 100,000 ms. An end at or before now gives -1.
            val expirationDuration =
                timeFilter?.let { expirationTimeFilter ->
                    ((expirationTimeFilter - currentTime) * 1_000L).takeIf { it > 0L }
                } ?: -1L
            // A positive duration becomes a deadline on the elapsedRealtime clock. -1 stays -1.
            val _expirationDuration: Long =
                expirationDuration.let { expirationElapsedRealTime ->
                    if (expirationElapsedRealTime < 0) {
                        return@let -1
                    }

                    return@let SystemClock.elapsedRealtime() + expirationElapsedRealTime;
                }

            if (transitionTypes == 0) {
                throw IllegalArgumentException("Transitions types not set.")
            }
            // transitionFlag yields only ENTER or EXIT, so the DWELL bit is never set by this
            // code.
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

        if (builtGeofences.isNotEmpty()) {
            builtGeofences.forEach {
                if (it != null) {
                    m_2.a("Geofence must be created using Geofence.Builder.", it is d0_2)
                    geofences.add(it as d0_2)
                }
            }
        }
        m_2.a("No geofence has been added to this request.", !geofences.isEmpty())
        return k5.e_2(
            geofences,
            1,
            "",
            null
        )
    }

    companion object {
        /**
         * These values match the Play Services Geofence transition constants.
         */
        private const val GEOFENCE_TRANSITION_ENTER = 1
        private const val GEOFENCE_TRANSITION_EXIT = 2
        private const val GEOFENCE_TRANSITION_DWELL = 4

        private val GeofenceWithConfig.TransitionType.transitionFlag
            get() = when (this) {
                GeofenceWithConfig.TransitionType.ENTER -> GEOFENCE_TRANSITION_ENTER
                GeofenceWithConfig.TransitionType.EXIT -> GEOFENCE_TRANSITION_EXIT
            }
    }
}
