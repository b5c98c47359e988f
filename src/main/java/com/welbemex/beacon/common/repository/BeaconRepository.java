package com.welbemex.beacon.common.repository;

import com.welbemex.beacon.common.beacon.Beacon;

import j9.d_2;

public interface BeaconRepository  {
    Object loadBeacons(d_2 continuation);

    /**
     * Timestamp may be null; the call suspends until done.
     */
    Object updateBeacon(Beacon beacon, Long timestamp, d_2 continuation);

    /**
     * Removes the beacon with this id.
     */
    Object deleteBeacon(String id, Long timestamp, d_2 continuation);
}
