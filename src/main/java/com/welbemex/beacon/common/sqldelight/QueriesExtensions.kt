/*
 * Each extension passes its receiver as the first argument to the matching
 * BeaconDatabaseExtensionsKt function and returns that result unchanged. insertMessages first
 * copies the collection into an ArrayList, so any Collection can be passed.
 */
package com.welbemex.beacon.common.sqldelight

import com.welbemex.beacon.common.database.beacon.BeaconQueries
import com.welbemex.beacon.common.message.Message
import com.welbemex.common.database.BeaconTableRow
import com.welbemex.common.database.GeofenceTableRow

/*
 * The Kotlin forms of BeaconDatabaseExtensionsKt's conversions and writes, which Kotlin callers
 * use as extensions.
 */

/** Replaces all stored messages, beacons and geofences with [messages]. */
fun BeaconQueries.insertMessages(messages: Collection<Message>) =
    BeaconDatabaseExtensionsKt.insertMessages(this, ArrayList(messages))

fun BeaconTableRow.toBeacon() = BeaconDatabaseExtensionsKt.toBeacon(this)

fun GeofenceTableRow.toGeofence() = BeaconDatabaseExtensionsKt.toGeofence(this)
