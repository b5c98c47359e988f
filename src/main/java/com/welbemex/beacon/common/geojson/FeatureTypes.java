/*
 * Exposes only an empty companion object, with no constants or methods.
 */
package com.welbemex.beacon.common.geojson;

public final class FeatureTypes {
    public static final FeatureTypesCompanion Companion = new FeatureTypesCompanion();

    public static final class FeatureTypesCompanion {}
}
