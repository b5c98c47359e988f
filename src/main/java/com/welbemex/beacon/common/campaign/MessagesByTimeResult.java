/*
 * Holds messages split into past, present and future collections, comparing, hashing and printing
 * by all three.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.message.Message;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesByTimeResult {
    public final Collection future;
    public final Collection past;
    public final Collection<Message> present;

    /**
     * Arguments come in past, present, future order, matching the field order used by equals and
     * toString.
     */
    public MessagesByTimeResult(ArrayList past, ArrayList present, ArrayList future) {
        this.past = past;
        this.present = present;
        this.future = future;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesByTimeResult)) {
            return false;
        }
        MessagesByTimeResult messagesByTimeResult = (MessagesByTimeResult) obj;
        // Two results are equal only when each of the three collections equals its counterpart.
        return Intrinsics.areEqual(this.past, messagesByTimeResult.past) && Intrinsics.areEqual(this.present, messagesByTimeResult.present) && Intrinsics.areEqual(this.future, messagesByTimeResult.future);
    }

    @Override
    public final int hashCode() {
        // Combines as (past*31 + present)*31 + future; e.g. hashes 1, 2, 3 give (31+2)*31+3 =
        // 1026, and equal results hash alike.
        return this.future.hashCode() + ((this.present.hashCode() + (this.past.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MessagesByTimeResult(past=" + this.past + ", present=" + this.present + ", future=" + this.future + ")";
    }
}
