/*
 * Adds no members; it is BeaconRepository under a separate type name.
 */
package com.welbemex.beacon.common.repository;

public interface CachedBeaconRepository extends BeaconRepository {
}
