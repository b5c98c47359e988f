/*
 * Wraps one nullable timestampSeconds value, the row type of BeaconDatabase.getUpdateTime, with
 * value equality and hashing.
 */
package com.welbemex.common.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GetUpdateTime {
    
    public final Long timestampSeconds;

    public GetUpdateTime(Long timestampSeconds) {
        this.timestampSeconds = timestampSeconds;
    }
    
    @Override
    public final String toString() {
        // Prints "GetUpdateTime [", then an indented "timestampSeconds: value" line, then "]"
        // after trimMargin; a null value prints as null.
        return StringsKt.trimMargin("\n  |GetUpdateTime [\n  |  timestampSeconds: " + this.timestampSeconds + "\n  |]\n  ", "|");
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUpdateTime)) {
            return false;
        }
        GetUpdateTime getUpdateTime = (GetUpdateTime) obj;
        return Intrinsics.areEqual(this.timestampSeconds, getUpdateTime.timestampSeconds);
    }
    
    @Override
    public final int hashCode() {
        // null hashes to 0; otherwise Long.hashCode XORs the high and low 32 bits.
        return this.timestampSeconds == null ? 0 : this.timestampSeconds.hashCode();
    }
}
