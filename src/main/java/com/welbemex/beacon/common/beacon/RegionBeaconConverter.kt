package com.welbemex.beacon.common.beacon

/**
 * The beacon a monitored region stands for: same UUID, major and minor. A region carries no
 * position or distance, so latitude and longitude are 0 and the distance is unknown.
 */
fun Region.toBeacon(): Beacon =
    Beacon.BeaconCompanion.create(Beacon.Companion, beaconUuid, beaconMajorId, beaconMinorId, 0.0, 0.0, null, 8 or 16 or 32)
