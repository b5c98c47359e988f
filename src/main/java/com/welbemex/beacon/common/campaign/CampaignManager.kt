/*
 * Turns beacon scan events into messages for the user. Each call launches a coroutine in the given
 * scope. A ranging event keeps ENTER messages that pass the distance, foreground and cooldown
 * checks. A monitor OUTSIDE event for a region previously reported INSIDE keeps matching EXIT
 * messages. The activeRegions set links the two monitor events, so an exit can only follow a
 * recorded entry, and each entry can cause at most one exit.
 */
package com.welbemex.beacon.common.campaign

import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.beacon.EventPayload
import com.welbemex.beacon.common.beacon.MonitorEventPayload
import com.welbemex.beacon.common.beacon.MonitorEventPayload.MonitorEventType
import com.welbemex.beacon.common.beacon.RangeEventPayload
import com.welbemex.beacon.common.beacon.Region
import com.welbemex.beacon.common.beacon.toBeacon
import com.welbemex.beacon.common.campaign.CampaignTriggers.isAllowedWhileForeground
import com.welbemex.beacon.common.campaign.CampaignTriggers.isWithinCooldown
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.repository.BeaconRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Monitors scanned [Beacon]s and hands the [messages][Message] that will be displayed to the user
 * to [handleTriggeredMessages].
 */
class CampaignManager(
    private val campaignDataRepository: BeaconRepository,
    private val coroutineScope: CoroutineScope,
    private val getCurrentTimestampSeconds: CurrentTimestampSeconds,
    private val isAppRunningInForeground: IsAppRunningInForeground,
    private val rangingHandler: UploadCampaignTriggerResult,
    private val handleTriggeredMessages: (messagesToSend: Collection<Message>) -> Unit) : (EventPayload) -> Unit {
  /**
   * Holds regions that had an INSIDE event and no OUTSIDE event since. An OUTSIDE event for a
   * region not in this set produces no messages.
   */
  private val activeRegions = mutableSetOf<Region>()

  override operator fun invoke(payload: EventPayload) {
    // Events that arrive after the scope is cancelled are dropped without launching anything.
    if (coroutineScope.isActive) {
      coroutineScope.launch {
        val messagesToSend = when {
          payload is RangeEventPayload -> {
            info { "Ranging event: region " + payload.region.id + " - beacon: " + payload.beacon }
            filterEnterMessages(payload.beacon, getCurrentTimestampSeconds().toLong())
          }
          payload is MonitorEventPayload && payload.eventType == MonitorEventType.OUTSIDE &&
            activeRegions.contains(payload.region) -> {
            activeRegions.remove(payload.region)
            filterExitMessages(payload.region, getCurrentTimestampSeconds().toLong())
          }
          else -> {
            if (payload is MonitorEventPayload && payload.eventType == MonitorEventType.INSIDE) {
              activeRegions.add(payload.region)
            }
            // INSIDE events, OUTSIDE events for unknown regions and any other payload end here
            // with nothing sent.
            return@launch
          }
        }

        // Checked again because the repository call suspends, and the scope may be cancelled while
        // it runs.
        if (coroutineScope.isActive && messagesToSend.isNotEmpty()) {
          handleTriggeredMessages(messagesToSend)
        }
      }
    }
  }

  /**
   * Gives the ranged beacon and the time to the repository, then filters the messages it returns.
   */
  private suspend fun filterEnterMessages(beacon: Beacon, currentTimestampSeconds: Long) =
      campaignDataRepository.updateBeacon(beacon, currentTimestampSeconds)
          .filter { message ->
            if (message.trigger.type == Message.Trigger.TriggerType.ENTER) {
              val beaconDistance = beacon.distance
              val triggerDistance = message.trigger.triggerDistanceMeters

              // For example, with a 5 m trigger a beacon at 3 m passes, but one at 5 m or at an
              // unknown distance is rejected. A null or 0 trigger distance skips this check.
              if (triggerDistance != null && triggerDistance != 0f &&
                  (beaconDistance == null || !(beaconDistance < triggerDistance))) {
                return@filter false
              }

              if (isAllowedWhileForeground(message, isAppRunningInForeground)
                  && !isWithinCooldown(message, currentTimestampSeconds, rangingHandler)) {
                return@filter true
              }
            }

            false
          }

  /**
   * The region is turned into a beacon so exits use the same repository call as ranging. Exits
   * have no distance check.
   */
  private suspend fun filterExitMessages(region: Region, currentTimestampSeconds: Long) =
      campaignDataRepository.updateBeacon(region.toBeacon(), currentTimestampSeconds)
          .filter { message ->
            if (message.trigger.type == Message.Trigger.TriggerType.EXIT &&
                isAllowedWhileForeground(message, isAppRunningInForeground) &&
                !isWithinCooldown(message, currentTimestampSeconds, rangingHandler)) {
              true
            } else {
              false
            }
          }
}
