package com.welbemex.beacon.common.beacon

import android.location.Location
import java.util.Comparator

/**
 * Keeps at most MAX_BEACON_COUNT beacons; smaller collections are returned unchanged, even if
 * empty.
 */
class NearestBeaconFilter(private val locationProvider: suspend () -> Location) {

  companion object {
    private const val MAX_BEACON_COUNT = 50
  }

  /** Returns the N nearest beacons that we're going to monitor, using the user's current location.  */
  suspend fun limitToNearest(allBeacons: Collection<Beacon>): Collection<Beacon> {
    return when {
      allBeacons.size > MAX_BEACON_COUNT -> {
        // The location is only looked up when the list actually has to be trimmed
        val userLocation = locationProvider.invoke()
        // Sorting is ascending by distance from the user, so take() keeps the closest fifty; with
        // 80 beacons, 30 farthest are dropped.
        allBeacons
          .sortedWith(DistanceComparator(userLocation))
          .take(MAX_BEACON_COUNT)
      }
      else -> allBeacons
    }
  }

  internal class DistanceComparator(private val location: Location) : Comparator<Beacon> {
    /**
     * Orders beacons by straight-line distance from the fixed location, nearest first; equal
     * distances compare as 0.
     */
    override fun compare(beacon1: Beacon, beacon2: Beacon): Int {
      val distance1 = FloatArray(1)
      Location.distanceBetween(location.latitude, location.longitude,
          beacon1.latitude, beacon1.longitude, distance1)
      val distance2 = FloatArray(1)
      Location.distanceBetween(location.latitude, location.longitude,
          beacon2.latitude, beacon2.longitude, distance2)
      return distance1[0].compareTo(distance2[0])
    }
  }
}
