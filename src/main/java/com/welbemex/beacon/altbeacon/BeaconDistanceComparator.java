package com.welbemex.beacon.altbeacon;

import java.util.Comparator;

/**
 * Orders beacons by their distance value.
 */
public final class BeaconDistanceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return g.a0_2.i(((bd.e_2) obj).a(), ((bd.e_2) obj2).a());
    }
}
