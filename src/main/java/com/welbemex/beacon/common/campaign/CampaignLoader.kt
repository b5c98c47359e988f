package com.welbemex.beacon.common.campaign

/**
 * Refresh the tracked campaign message data
 */
class CampaignLoader(private val owner: CampaignManager2) {
  /**
   * Replaces the owner's message data with whatever the repository loads.
   */
  suspend operator fun invoke() {
    with(owner) {
      onUpdateMessages2(campaignDataRepository.loadBeacons())
    }
  }
}
