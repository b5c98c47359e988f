/*
 * Gives the beacon and geofence row types the message repository's names.
 */
package com.welbemex.common.database

/** The message repository's names for the rows of a message's beacons and geofences. */
typealias BeaconWithMessageOpenCount = BeaconTableRow
typealias GeofenceWithLatLong = GeofenceTableRow
