/*
 * Runs two steps on the owner in a fixed order: it processes present messages, then runs the
 * scheduled task.
 */
package com.welbemex.beacon.common.campaign

/**
 * Updates the Beacon scanner's campaign state
 */
class SchedulerLoop(private val owner: CampaignManager2) {
  suspend operator fun invoke() {
    with(owner) {
      proximityServiceStateUpdater.processPresentMessages()
      proximityServiceStateUpdateScheduler.runTask()
    }
  }
}
