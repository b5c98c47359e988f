/*
 * Finds the nearest future start or end time among the stored beacons' triggers and arms one
 * wake-up alarm for it, or cancels the alarm when none remains. When the alarm fires,
 * ProximityServiceStateUpdateBroadcastReceiver calls runTask again, so each fired alarm schedules
 * the next.
 */
package com.welbemex.beacon.taskscheduling

import android.app.AlarmManager
import android.content.Context
import android.os.Build

import androidx.core.content.getSystemService

import androidx.core.app.AlarmManagerCompat

import com.welbemex.beacon.common.repository.BeaconRepository
import com.welbemex.beacon.common.repository.CampaignDataRepository
import com.welbemex.beacon.common.taskscheduling.EndpointScheduler
import com.welbemex.beacon.common.taskscheduling.TaskStore

class ProximityTaskScheduler(
    context: Context,
    campaignDataRepository: CampaignDataRepository,
    private val schedule: EndpointScheduler
) : TaskStore {
    private val messageRepository: BeaconRepository = campaignDataRepository
    private val context = context.applicationContext

    override suspend fun runTask() {
        val messages = messageRepository.loadBeacons()

        // The current time comes from the scheduler as a Long and is compared directly with the
        // trigger timestamps.
        val currentTimestamp = schedule.lazyStore.invoke() as Long

        // Messages with no start time are dropped, and only times strictly after now count, so a
        // start equal to the current time is ignored.
        val nextStart = messages.mapNotNull { message ->
            message.trigger.startTimestampSeconds
        }.filter { timestamp ->
            timestamp > currentTimestamp
        }.minOrNull()

        val nextStop = messages.mapNotNull { message ->
            message.trigger.endTimestampSeconds
        }.filter { timestamp ->
            timestamp > currentTimestamp
        }.minOrNull()

        // A start and stop at the same second pick START because the first branch uses <=. For
        // example, nextStart=100 and nextStop=100 give START, while nextStart=null and nextStop=50
        // give STOP.
        val endpointResult = when {
            nextStart != null && nextStart <= (nextStop ?: Long.MAX_VALUE) -> {
                EndpointScheduler.EndpointResult(
                    nextStart,
                    EndpointScheduler.EndpointType.START
                )
            }
            nextStop != null && nextStop < (nextStart ?: Long.MAX_VALUE) -> {
                EndpointScheduler.EndpointResult(
                    nextStop,
                    EndpointScheduler.EndpointType.STOP
                )
            }
            else -> {
                null
            }
        }

        if (endpointResult != null) {
            val alarmManager = context.getSystemService<AlarmManager>()
            alarmManager?.apply {
                // From Android 12 on, exact alarms need permission, so without it the alarm falls
                // back to an inexact one that may fire late.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms()) {
                    // The timestamp in seconds is multiplied by 1000 to get the epoch milliseconds
                    // that RTC_WAKEUP expects.
                    AlarmManagerCompat.setAndAllowWhileIdle(
                        this,
                        AlarmManager.RTC_WAKEUP,
                        endpointResult.timestampSeconds * 1000,
                        ProximityServiceStateUpdateBroadcastReceiver.createPendingIntent(
                            context
                        )
                    )
                } else {
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        this,
                        AlarmManager.RTC_WAKEUP,
                        endpointResult.timestampSeconds * 1000,
                        ProximityServiceStateUpdateBroadcastReceiver.createPendingIntent(
                            context
                        )
                    )
                }
            }
        } else {
            // With no future endpoint, any pending alarm is cancelled so the receiver does not
            // fire again.
            clear()
        }
    }

    /**
     * The cancel matches the scheduled alarm because createPendingIntent returns an equivalent
     * PendingIntent.
     */
    override fun clear() {
        context.getSystemService<AlarmManager>()
            ?.cancel(
                ProximityServiceStateUpdateBroadcastReceiver.createPendingIntent(
                    context
                )
            )
    }
}
