/*
 * Value row pairing a message with a geofence link. The first thirteen fields follow the
 * BeaconDatabase.insertMessage parameters, followed by messageId and geofenceId. Equality, hashing
 * and toString all walk the fifteen fields in declaration order.
 */
package com.welbemex.common.database;

import com.welbemex.beacon.common.message.Message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GetMessagesByGeofenceId {
    
    public final String id;
    
    public final Message.MessageType type;
    
    public final Long startTimestampSeconds;
    
    public final Long endTimestampSeconds;
    
    /**
     * This is a Long rather than a boolean; null is allowed and hashes to 0.
     */
    public final Long foregroundOnly;
    
    public final Message.Trigger.TriggerType triggerType;
    
    public final Double triggerDistanceMeters;
    
    public final Long minimumRecurringSeconds;
    
    public final String title;
    
    public final String body;
    
    public final String link;
    
    public final String imageUrl;
    
    public final String imageDescription;
    
    public final String messageId;
    
    /**
     * Must be non-null for hashCode, which calls geofenceId.hashCode() without a guard.
     */
    public final String geofenceId;

    public GetMessagesByGeofenceId(String id, Message.MessageType type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String body, String link, String imageUrl, String imageDescription, String messageId, String geofenceId) {
        // Only type is checked, yet hashCode calls hashCode on id, title, messageId and geofenceId
        // directly, so those must be non-null before a row is hashed.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.startTimestampSeconds = startTimestampSeconds;
        this.endTimestampSeconds = endTimestampSeconds;
        this.foregroundOnly = foregroundOnly;
        this.triggerType = triggerType;
        this.triggerDistanceMeters = triggerDistanceMeters;
        this.minimumRecurringSeconds = minimumRecurringSeconds;
        this.title = title;
        this.body = body;
        this.link = link;
        this.imageUrl = imageUrl;
        this.imageDescription = imageDescription;
        this.messageId = messageId;
        this.geofenceId = geofenceId;
    }
    
    @Override
    public final int hashCode() {
        // Same fold as the beacon row, h = h * 31 + fieldHash. Example: id hash 3 and type hash 4
        // give 3 * 31 + 4 = 97 before startTimestampSeconds.
        int result = ((((this.id.hashCode()) * 31) + (this.type.hashCode())) * 31) + (this.startTimestampSeconds == null ? 0 : this.startTimestampSeconds.hashCode());
        // The trailing * 31 is the next multiply done early, so result3 starts by adding
        // triggerType's hash.
        int result2 = ((((result * 31) + (this.endTimestampSeconds == null ? 0 : this.endTimestampSeconds.hashCode())) * 31) + (this.foregroundOnly == null ? 0 : this.foregroundOnly.hashCode())) * 31;
        // Nullable fields add 0 when null; title is the one string in this stretch without a
        // guard.
        int result3 = (((((((((((((result2 + (this.triggerType == null ? 0 : this.triggerType.hashCode())) * 31) + (this.triggerDistanceMeters == null ? 0 : this.triggerDistanceMeters.hashCode())) * 31) + (this.minimumRecurringSeconds == null ? 0 : this.minimumRecurringSeconds.hashCode())) * 31) + (this.title.hashCode())) * 31) + (this.body == null ? 0 : this.body.hashCode())) * 31) + (this.link == null ? 0 : this.link.hashCode())) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        // geofenceId is added without a final * 31, which closes the fold.
        return (((((result3 + (this.imageDescription != null ? this.imageDescription.hashCode() : 0)) * 31) + (this.messageId.hashCode())) * 31) + (this.geofenceId.hashCode()));
    }
    
    @Override
    public final String toString() {
        // Yields "GetMessagesByGeofenceId [", one indented name: value line per field, then "]",
        // once trimMargin strips the margins and the blank first and last lines.
        return StringsKt.trimMargin("\n  |GetMessagesByGeofenceId [\n  |  id: " + this.id + "\n  |  type: " + this.type + "\n  |  startTimestampSeconds: " + this.startTimestampSeconds + "\n  |  endTimestampSeconds: " + this.endTimestampSeconds + "\n  |  foregroundOnly: " + this.foregroundOnly + "\n  |  triggerType: " + this.triggerType + "\n  |  triggerDistanceMeters: " + this.triggerDistanceMeters + "\n  |  minimumRecurringSeconds: " + this.minimumRecurringSeconds + "\n  |  title: " + this.title + "\n  |  body: " + this.body + "\n  |  link: " + this.link + "\n  |  imageUrl: " + this.imageUrl + "\n  |  imageDescription: " + this.imageDescription + "\n  |  messageId: " + this.messageId + "\n  |  geofenceId: " + this.geofenceId + "\n  |]\n  ", "|");
    }
    
    @Override
    public final boolean equals(Object obj) {
        // Identity returns early before the fifteen field checks.
        if (this == obj) {
            return true;
        }
        // null or any other type is unequal.
        if (!(obj instanceof GetMessagesByGeofenceId)) {
            return false;
        }
        GetMessagesByGeofenceId getMessagesByGeofenceId = (GetMessagesByGeofenceId) obj;
        // Intrinsics.areEqual treats two nulls as equal, so nullable fields need no separate
        // check.
        if (!Intrinsics.areEqual(this.id, getMessagesByGeofenceId.id)) {
            return false;
        }
        // Enum values compare by reference, and equal constants are the same object.
        if (this.type != getMessagesByGeofenceId.type) {
            return false;
        }
        // Boxed Long timestamps compare by value, not identity.
        if (!Intrinsics.areEqual(this.startTimestampSeconds, getMessagesByGeofenceId.startTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTimestampSeconds, getMessagesByGeofenceId.endTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foregroundOnly, getMessagesByGeofenceId.foregroundOnly)) {
            return false;
        }
        if (this.triggerType != getMessagesByGeofenceId.triggerType) {
            return false;
        }
        // Boxed Double equality counts NaN as equal to NaN and 0.0 as unequal to -0.0.
        if (!Intrinsics.areEqual(this.triggerDistanceMeters, getMessagesByGeofenceId.triggerDistanceMeters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minimumRecurringSeconds, getMessagesByGeofenceId.minimumRecurringSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, getMessagesByGeofenceId.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, getMessagesByGeofenceId.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, getMessagesByGeofenceId.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, getMessagesByGeofenceId.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageDescription, getMessagesByGeofenceId.imageDescription)) {
            return false;
        }
        // The link pair comes last, messageId then geofenceId, matching the end of hashCode.
        if (!Intrinsics.areEqual(this.messageId, getMessagesByGeofenceId.messageId)) {
            return false;
        }
        return Intrinsics.areEqual(this.geofenceId, getMessagesByGeofenceId.geofenceId);
    }
}
