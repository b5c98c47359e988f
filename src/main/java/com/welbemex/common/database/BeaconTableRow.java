/*
 * Value row for a beacon holding its uuid, optional major and minor identifiers and coordinates,
 * with field-by-field equals, a matching hashCode and a multi-line toString.
 */
package com.welbemex.common.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BeaconTableRow {
    
    public final String uuid;
    
    public final Long majorIdentifier;
    
    public final Long minorIdentifier;
    
    public final double latitude;
    
    public final double longitude;

    public BeaconTableRow(String uuid, Long majorIdentifier, Long minorIdentifier, double latitude, double longitude) {
        // Only uuid is checked; the identifiers may be null, and equals and hashCode handle null
        // for them.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.majorIdentifier = majorIdentifier;
        this.minorIdentifier = minorIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    @Override
    public final String toString() {
        // trimMargin drops the blank first and last lines and everything up to each |, giving
        // "BeaconTable [", one indented name: value line per field, then "]".
        return StringsKt.trimMargin("\n  |BeaconTable [\n  |  uuid: " + this.uuid + "\n  |  majorIdentifier: " + this.majorIdentifier + "\n  |  minorIdentifier: " + this.minorIdentifier + "\n  |  latitude: " + this.latitude + "\n  |  longitude: " + this.longitude + "\n  |]\n  ", "|");
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeaconTableRow)) {
            return false;
        }
        BeaconTableRow beaconTableRow = (BeaconTableRow) obj;
        if (!Intrinsics.areEqual(this.uuid, beaconTableRow.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.majorIdentifier, beaconTableRow.majorIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minorIdentifier, beaconTableRow.minorIdentifier)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode so equal rows hash alike.
        if (Double.compare(this.latitude, beaconTableRow.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, beaconTableRow.longitude) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h * 31 + fieldHash; null identifiers add 0, and
        // int overflow wraps.
        int result = ((((((this.uuid.hashCode()) * 31) + (this.majorIdentifier == null ? 0 : this.majorIdentifier.hashCode())) * 31) + (this.minorIdentifier == null ? 0 : this.minorIdentifier.hashCode())) * 31) + (Double.hashCode(this.latitude));
        return (result * 31) + (Double.hashCode(this.longitude));
    }
}
