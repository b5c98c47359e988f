/*
 * Gives BeaconStrings and BeaconIds their J-prefixed names, with no code of their own.
 */
package com.welbemex.beacon

/** The resource holders under the names the device status code uses. */
typealias JBeaconStrings = BeaconStrings
typealias JBeaconIds = BeaconIds
