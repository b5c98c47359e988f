/*
 * Value row for a geofence holding a non-null id, centre coordinates and a radius, with
 * field-by-field equals, a matching hashCode and a multi-line toString.
 */
package com.welbemex.common.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GeofenceTableRow {
    
    public final String id;
    
    public final double latitude;
    
    public final double longitude;
    
    public final double radius;

    public GeofenceTableRow(String id, double latitude, double longitude, double radius) {
        // Only id is null-checked, and it must be non-null because hashCode calls id.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
    
    @Override
    public final String toString() {
        // Prints "GeofenceTable [", one indented line per field, then "]", after trimMargin
        // removes the margins and the blank edge lines.
        return StringsKt.trimMargin("\n  |GeofenceTable [\n  |  id: " + this.id + "\n  |  latitude: " + this.latitude + "\n  |  longitude: " + this.longitude + "\n  |  radius: " + this.radius + "\n  |]\n  ", "|");
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeofenceTableRow)) {
            return false;
        }
        GeofenceTableRow geofenceTableRow = (GeofenceTableRow) obj;
        if (!Intrinsics.areEqual(this.id, geofenceTableRow.id)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and -0.0 as distinct from 0.0, in line with
        // Double.hashCode.
        if (Double.compare(this.latitude, geofenceTableRow.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, geofenceTableRow.longitude) != 0) {
            return false;
        }
        return Double.compare(this.radius, geofenceTableRow.radius) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as the other rows, over id, latitude, longitude and radius in
        // that order.
        int result = ((this.id.hashCode()) * 31) + (Double.hashCode(this.latitude));
        return (((result * 31) + (Double.hashCode(this.longitude))) * 31) + (Double.hashCode(this.radius));
    }
}
