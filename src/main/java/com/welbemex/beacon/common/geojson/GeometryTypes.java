/*
 * Exposes only an empty companion object, with no constants or methods.
 */
package com.welbemex.beacon.common.geojson;

public final class GeometryTypes {
    public static final GeometryTypesCompanion Companion = new GeometryTypesCompanion();

    public static final class GeometryTypesCompanion {}
}
