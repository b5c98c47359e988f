/*
 * Gives CampaignManager2 and ExtendedCampaignSession their composition root names.
 */
package com.welbemex.beacon.common.campaign

/** The composition root's names for the campaign engine and the region sessions. */
typealias CampaignProcessor = CampaignManager2
typealias RegionMonitor = ExtendedCampaignSession
