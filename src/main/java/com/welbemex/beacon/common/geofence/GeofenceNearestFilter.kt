/*
 * Caps a geofence collection at the 100 nearest to the location from locationProvider, ranking
 * each fence by distance to its edge rather than its center.
 */
package com.welbemex.beacon.common.geofence

import android.location.Location

class GeofenceNearestFilter(private val locationProvider: suspend () -> Location) {

  suspend fun limitToNearest(geofences: Collection<GeofenceWithConfig>): Collection<GeofenceWithConfig> {
    // Collections of 100 or fewer return unchanged, so the location is fetched only when trimming
    // is needed.
    if (geofences.size <= MAX_GEOFENCE_COUNT) {
      return geofences
    }

    val location = locationProvider()

    return geofences
      .sortedWith(DistanceComparator(location))
      .take(MAX_GEOFENCE_COUNT)
  }

  inner class DistanceComparator(private val location: Location) :
    Comparator<GeofenceWithConfig> {
    override fun compare(a: GeofenceWithConfig, b: GeofenceWithConfig): Int {
      val results1 = FloatArray(3)
      Location.distanceBetween(
        location.latitude,
        location.longitude,
        a.geofence.latitude,
        a.geofence.longitude,
        results1,
      )
      // distanceBetween writes the meters into element 0; subtracting the radius gives edge
      // distance, negative when inside: center 500 m with radius 300 gives 200, ranking ahead of
      // center 250 m with radius 0.
      val distance1 = results1[0] - a.geofence.radius

      val results2 = FloatArray(3)
      Location.distanceBetween(
        location.latitude,
        location.longitude,
        b.geofence.latitude,
        b.geofence.longitude,
        results2,
      )
      val distance2: Float = results2[0] - b.geofence.radius

      return distance1.compareTo(distance2)
    }
  }

  companion object {
    private const val MAX_GEOFENCE_COUNT = 100
  }
}
