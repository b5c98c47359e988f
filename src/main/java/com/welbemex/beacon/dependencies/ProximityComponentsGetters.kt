/*
 * Extension getters that return ProximityComponents' properties unchanged, one per collaborator,
 * with no caching or checks.
 */
package com.welbemex.beacon.dependencies

/*
 * The getter calls that Kotlin callers make on [ProximityComponents]: its collaborators are
 * properties in Kotlin ([ProximityComponentProperties]), which Java reaches through these getters.
 */

fun ProximityComponents.getCampaignManager() = campaignManager

fun ProximityComponents.getDeviceStatus() = deviceStatus

fun ProximityComponents.getPermissions() = permissions

fun ProximityComponents.getRepository() = repository
