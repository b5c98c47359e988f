/*
 * Fetches the messages that partitionMessages reports as present at the current clock time and
 * pushes them to two optional CampaignSession sinks. Beacons go to the message sink, and
 * per-geofence transition configs go to the geofence sink. Both paths end in deliver.
 */
package com.welbemex.beacon.common.campaign

import androidx.fragment.app.i
import com.welbemex.beacon.common.geofence.Geofence
import com.welbemex.beacon.common.geofence.GeofenceWithConfig
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.message.Message.Trigger
import com.welbemex.beacon.common.repository.BeaconRepository
import com.welbemex.beacon.common.repository.partitionMessages

class CampaignMessageRouter(
  private val campaignDataRepository: BeaconRepository,
  private val messageSink: CampaignSession?,
  private val geofenceSink: CampaignSession?,
  private val clock: () -> Long,
) {

  suspend fun loadPresentMessages(): Collection<Message> {
    return partitionMessages(campaignDataRepository, clock()).present
  }

  suspend fun deliverMessages(messages: Collection<Message>) {
    // A null sink skips delivery entirely, so no stop is issued either; messages without beacons
    // contribute nothing.
    messageSink?.let { sink ->
      val byBeacons = messages.filter { it.beacons.isNotEmpty() }
      // Removes duplicates while keeping first-seen order: beacons [A, B] and [B, C] become [A, B,
      // C].
      val allBeacons = byBeacons.flatMap { it.beacons }.toSet().toList()
      deliver(sink, allBeacons)
    }
  }

  suspend fun deliverGeofenceEvents(messages: Collection<Message>) {
    // Each geofence of a message becomes its own entry carrying that message's trigger type and
    // end timestamp, so a message with two geofences yields two entries.
    geofenceSink?.let { sink ->
      deliver(
        sink,
        messages
          .filter { it.geofences.isNotEmpty() }
          .flatMap { message: Message ->
            message.geofences.map { geofence: Geofence ->
              GeofenceWithConfig(
                geofence,
                when (message.trigger.type) {
                  Trigger.TriggerType.ENTER -> GeofenceWithConfig.TransitionType.ENTER
                  Trigger.TriggerType.EXIT -> GeofenceWithConfig.TransitionType.EXIT
                },
                message.trigger.endTimestampSeconds,
              )
            }
          },
      )
    }
  }

  suspend fun dispatchMessages() {
    deliverMessages(loadPresentMessages())
  }

  suspend fun dispatchGeofenceEvents() {
    deliverGeofenceEvents(loadPresentMessages())
  }

  /**
   * Loads once so both sinks see the same snapshot, whereas calling the two dispatch methods loads
   * twice, each at its own clock reading.
   */
  suspend fun processPresentMessages() {
    val present = loadPresentMessages()
    i(this, "Got ${present.size} present message(s)")

    deliverMessages(present)
    deliverGeofenceEvents(present)
  }

  // An empty subscription list stops the session; otherwise it is started and updated.
  suspend fun deliver(sink: CampaignSession, subscriptions: List<Any>) {
    if (subscriptions.isEmpty()) {
      sink.stop()
    } else {
      sink.start()
      sink.updateCampaigns(subscriptions)
    }
  }
}
