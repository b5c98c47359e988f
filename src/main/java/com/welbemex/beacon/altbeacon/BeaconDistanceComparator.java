/*
 * Orders AltBeacon beacons by reported distance, smallest first, by comparing the boxed double
 * distances with compareValues.
 */
package com.welbemex.beacon.altbeacon;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import org.altbeacon.beacon.Beacon;

public final class BeaconDistanceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(Double.valueOf(((Beacon) obj).getDistance()), Double.valueOf(((Beacon) obj2).getDistance()));
    }
}
