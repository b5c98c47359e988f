/*
 * Handles one geofence event at a time by launching a coroutine that reads the candidate messages
 * for that geofence at the current time. It keeps a message only if foreground rules allow it, it
 * is out of cooldown and its trigger type matches the event. Any non-empty result goes to
 * handleTriggeredMessages. As a function of the payload, an instance can be passed directly as an
 * event callback.
 */
package com.welbemex.beacon.common.campaign

import com.welbemex.beacon.common.geofence.GeofenceEventPayload
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.message.Message.Trigger.TriggerType
import com.welbemex.beacon.common.repository.MessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GeofenceEventHandler constructor(
    private val campaignDataRepository: MessageRepository,
    private val coroutineScope: CoroutineScope,
    private val getCurrentTimestampSeconds: () -> Long,
    private val isAppRunningInForeground: () -> Boolean,
    private val lastTriggerTimestampLookup: (Message) -> Long?,
    private val handleTriggeredMessages: (List<Message>) -> Unit,
) : (GeofenceEventPayload) -> Unit {

    /**
     * Filters run in order; for example, on an ENTER event a message whose trigger is EXIT passes
     * the first two filters but is dropped by the last.
     */
    private suspend fun filterTriggeredMessages(
        timestampSeconds: Long,
        geofenceId: String,
        eventType: GeofenceEventPayload.EventType
    ): List<Message> = campaignDataRepository
        .deleteBeacon(geofenceId, timestampSeconds)
        .filter { message ->
            CampaignTriggers.isAllowedWhileForeground(message, isAppRunningInForeground)
        }
        .filterNot { message ->
            CampaignTriggers.isWithinCooldown(message, timestampSeconds, lastTriggerTimestampLookup)
        }
        .filter { message ->
            val messageTriggerEventType = when (message.trigger.type) {
                TriggerType.ENTER -> GeofenceEventPayload.EventType.ENTER
                TriggerType.EXIT -> GeofenceEventPayload.EventType.EXIT
            }
            eventType == messageTriggerEventType
        }

    override fun invoke(payload: GeofenceEventPayload) {
        loggerInfo { "Geofence event: id: ${payload.geofenceId}, type: ${payload.eventType}" }
        // The scope is checked before launching and again after filtering, so events arriving once
        // it is cancelled are only logged.
        if (coroutineScope.isActive) {
            coroutineScope.launch {
                // One timestamp serves both the repository lookup and the cooldown check.
                val now = getCurrentTimestampSeconds()
                val triggeredMessages = filterTriggeredMessages(now, payload.geofenceId, payload.eventType)

                // Check if the scope is still active before actually triggering messages:
                if (coroutineScope.isActive && triggeredMessages.isNotEmpty()) {
                    handleTriggeredMessages(triggeredMessages)
                }
            }
        }
    }
}
