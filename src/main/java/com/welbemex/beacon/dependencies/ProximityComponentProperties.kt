/*
 * An interface that lists the proximity component's collaborators as read-only properties, so the
 * Kotlin implementation and its callers share one set of names.
 */
package com.welbemex.beacon.dependencies

import com.welbemex.beacon.ProximityServiceHolder
import com.welbemex.beacon.common.campaign.CampaignManager2
import com.welbemex.beacon.common.campaign.CampaignMessageRouter
import com.welbemex.beacon.common.repository.MessageRepository
import com.welbemex.beacon.devicestatus.PlayServicesStatusPrompter
import com.welbemex.beacon.permissions.PermissionPreferences
import events.MutableEventFlow

/** The collaborators of [ProximityComponents] that the Kotlin component holds as properties. */
interface ProximityComponentProperties {
    /**
     * CampaignManager2 is the type the composition root calls CampaignProcessor.
     */
    val campaignProcessor: CampaignManager2

    val campaignManager: CampaignMessageRouter

    val repository: MessageRepository

    val deviceStatus: PlayServicesStatusPrompter

    val permissions: PermissionPreferences

    /**
     * ProximityServiceHolder, named ProximityMessageHandler elsewhere, hands the push actions
     * below to its registered callbacks.
     */
    val messageHandler: ProximityServiceHolder

    /** The actions of the app's push notifications. */
    val pushNotificationActionsEvent: MutableEventFlow<Map<String, String>>
}
