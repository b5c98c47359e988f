/*
 * Turns an item of the messages reply into a Beacon or a Geofence. Its attributesJson is parsed
 * with Jackson, and the coordinates are read through Coordinates.CoordinatesParser. Each call
 * builds its own ObjectMapper, so the calls share nothing.
 */
package com.welbemex.beacon.common.http

import com.fasterxml.jackson.databind.ObjectMapper
import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.geofence.Geofence
import com.welbemex.beacon.common.geojson.Coordinates

/*
 * The attributes of a beacon or geofence in the messages reply, keyed after the fields they fill:
 * a beacon {"uuid", "major_identifier", "minor_identifier", "coordinates": [longitude, latitude]},
 * a geofence {"coordinates": [longitude, latitude], "radius"} (metres); a geofence's request id is
 * its id. Absent major or minor identifiers stay null.
 */

/** The beacon that this item of the reply's included beacons describes. */
fun PlaceResponseItem.toBeacon(): Beacon {
    val mapper = ObjectMapper()
    val attributes = mapper.readTree(attributesJson)
    val coordinates = Coordinates.CoordinatesParser.parse(attributes, mapper)
    // The attributes must hold "uuid": get returns null for a missing key, and asText would then
    // throw. takeUnless turns a JSON null major or minor into a Kotlin null rather than 0.
    // Latitude comes before longitude here, although the reply's array lists longitude first.
    return Beacon(
        attributes.get("uuid").asText(),
        attributes.get("major_identifier")?.takeUnless { it.isNull }?.asInt(),
        attributes.get("minor_identifier")?.takeUnless { it.isNull }?.asInt(),
        coordinates.latitude,
        coordinates.longitude,
    )
}

/** The geofence that this item of the reply's included geofences describes. */
fun PlaceResponseItem.toGeofence(): Geofence {
    val mapper = ObjectMapper()
    val attributes = mapper.readTree(attributesJson)
    val coordinates = Coordinates.CoordinatesParser.parse(attributes, mapper)
    // The geofence's id comes from the item, not from the attributes. The radius is read as a
    // double and narrowed to Float, so 150.5 becomes 150.5f. A missing "radius" fails the same way
    // a missing "uuid" does.
    return Geofence(id, coordinates.latitude, coordinates.longitude, attributes.get("radius").asDouble().toFloat())
}
