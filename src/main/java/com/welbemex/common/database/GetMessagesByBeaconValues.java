/*
 * Value row joining a message with a beacon link and a beacon. The first thirteen fields follow
 * the BeaconDatabase.insertMessage parameters, the next four follow insertBeaconMessage, and the
 * last five follow insertBeacon. Instances are compared, hashed and printed field by field in that
 * same order. equals tolerates nulls through Intrinsics.areEqual, while hashCode dereferences some
 * fields directly.
 */
package com.welbemex.common.database;

import com.welbemex.beacon.common.message.Message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GetMessagesByBeaconValues {
    
    public final String id;
    
    public final Message.MessageType type;
    
    public final Long startTimestampSeconds;
    
    public final Long endTimestampSeconds;
    
    /**
     * This is a Long, not a boolean; equals compares it by value, and hashCode gives 0 when it is
     * null.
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
    
    public final String beaconUuid;
    
    public final Long beaconMajorIdentifier;
    
    public final Long beaconMinorIdentifier;
    
    public final String uuid;
    
    public final Long majorIdentifier;
    
    public final Long minorIdentifier;
    
    public final double latitude;
    
    public final double longitude;

    public GetMessagesByBeaconValues(String id, Message.MessageType type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String body, String link, String imageUrl, String imageDescription, String messageId, String beaconUuid, Long beaconMajorIdentifier, Long beaconMinorIdentifier, String uuid, Long majorIdentifier, Long minorIdentifier, double latitude, double longitude) {
        // Only type is null-checked here, but hashCode also calls hashCode on id, title,
        // messageId, beaconUuid and uuid. Those five must be non-null for a row to be hashed; the
        // other fields may be null.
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
        this.beaconUuid = beaconUuid;
        this.beaconMajorIdentifier = beaconMajorIdentifier;
        this.beaconMinorIdentifier = beaconMinorIdentifier;
        this.uuid = uuid;
        this.majorIdentifier = majorIdentifier;
        this.minorIdentifier = minorIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    @Override
    public final int hashCode() {
        // Hash fold in declaration order, h = h * 31 + fieldHash, with int overflow wrapping and
        // null fields adding 0. Example: id hash 1 and type hash 2 give 1 * 31 + 2 = 33 before
        // startTimestampSeconds is folded in.
        int result = ((((this.id.hashCode()) * 31) + (this.type.hashCode())) * 31) + (this.startTimestampSeconds == null ? 0 : this.startTimestampSeconds.hashCode());
        // The trailing * 31 performs the next step's multiply early, so result3 adds triggerType's
        // hash directly; result3 ends the same way for result4.
        int result2 = ((((result * 31) + (this.endTimestampSeconds == null ? 0 : this.endTimestampSeconds.hashCode())) * 31) + (this.foregroundOnly == null ? 0 : this.foregroundOnly.hashCode())) * 31;
        // title is hashed without a null guard, while body, link and imageUrl add 0 when null.
        int result3 = (((((((((((((result2 + (this.triggerType == null ? 0 : this.triggerType.hashCode())) * 31) + (this.triggerDistanceMeters == null ? 0 : this.triggerDistanceMeters.hashCode())) * 31) + (this.minimumRecurringSeconds == null ? 0 : this.minimumRecurringSeconds.hashCode())) * 31) + (this.title.hashCode())) * 31) + (this.body == null ? 0 : this.body.hashCode())) * 31) + (this.link == null ? 0 : this.link.hashCode())) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        // minorIdentifier's ternary is written the other way round but still adds 0 for null;
        // latitude then enters through Double.hashCode.
        int result4 = ((((((((((((((((result3 + (this.imageDescription == null ? 0 : this.imageDescription.hashCode())) * 31) + (this.messageId.hashCode())) * 31) + (this.beaconUuid.hashCode())) * 31) + (this.beaconMajorIdentifier == null ? 0 : this.beaconMajorIdentifier.hashCode())) * 31) + (this.beaconMinorIdentifier == null ? 0 : this.beaconMinorIdentifier.hashCode())) * 31) + (this.uuid.hashCode())) * 31) + (this.majorIdentifier == null ? 0 : this.majorIdentifier.hashCode())) * 31) + (this.minorIdentifier != null ? this.minorIdentifier.hashCode() : 0)) * 31) + (Double.hashCode(this.latitude));
        // longitude closes the fold, matching the last comparison in equals.
        return (result4 * 31) + (Double.hashCode(this.longitude));
    }
    
    @Override
    public final String toString() {
        // After trimMargin the text is "GetMessagesByBeaconValues [", then one line per field made
        // of two spaces, name, colon and value, then "]". Null fields print as null.
        return StringsKt.trimMargin("\n  |GetMessagesByBeaconValues [\n  |  id: " + this.id + "\n  |  type: " + this.type + "\n  |  startTimestampSeconds: " + this.startTimestampSeconds + "\n  |  endTimestampSeconds: " + this.endTimestampSeconds + "\n  |  foregroundOnly: " + this.foregroundOnly + "\n  |  triggerType: " + this.triggerType + "\n  |  triggerDistanceMeters: " + this.triggerDistanceMeters + "\n  |  minimumRecurringSeconds: " + this.minimumRecurringSeconds + "\n  |  title: " + this.title + "\n  |  body: " + this.body + "\n  |  link: " + this.link + "\n  |  imageUrl: " + this.imageUrl + "\n  |  imageDescription: " + this.imageDescription + "\n  |  messageId: " + this.messageId + "\n  |  beaconUuid: " + this.beaconUuid + "\n  |  beaconMajorIdentifier: " + this.beaconMajorIdentifier + "\n  |  beaconMinorIdentifier: " + this.beaconMinorIdentifier + "\n  |  uuid: " + this.uuid + "\n  |  majorIdentifier: " + this.majorIdentifier + "\n  |  minorIdentifier: " + this.minorIdentifier + "\n  |  latitude: " + this.latitude + "\n  |  longitude: " + this.longitude + "\n  |]\n  ", "|");
    }
    
    @Override
    public final boolean equals(Object obj) {
        // Identity returns early before the 22 field checks.
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal; no subclass can exist because the class is
        // final.
        if (!(obj instanceof GetMessagesByBeaconValues)) {
            return false;
        }
        GetMessagesByBeaconValues getMessagesByBeaconValues = (GetMessagesByBeaconValues) obj;
        // Intrinsics.areEqual returns true for two nulls and otherwise calls equals, so nullable
        // fields compare without a separate null check.
        if (!Intrinsics.areEqual(this.id, getMessagesByBeaconValues.id)) {
            return false;
        }
        // type and triggerType are enum values, so reference comparison is value comparison, and
        // two null trigger types are equal.
        if (this.type != getMessagesByBeaconValues.type) {
            return false;
        }
        // Boxed Long values are compared by value here, so equal timestamps held in distinct Long
        // objects still match.
        if (!Intrinsics.areEqual(this.startTimestampSeconds, getMessagesByBeaconValues.startTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTimestampSeconds, getMessagesByBeaconValues.endTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foregroundOnly, getMessagesByBeaconValues.foregroundOnly)) {
            return false;
        }
        if (this.triggerType != getMessagesByBeaconValues.triggerType) {
            return false;
        }
        // Boxed Double equality treats NaN as equal to NaN, the same as Double.compare below.
        if (!Intrinsics.areEqual(this.triggerDistanceMeters, getMessagesByBeaconValues.triggerDistanceMeters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minimumRecurringSeconds, getMessagesByBeaconValues.minimumRecurringSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, getMessagesByBeaconValues.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, getMessagesByBeaconValues.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, getMessagesByBeaconValues.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, getMessagesByBeaconValues.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageDescription, getMessagesByBeaconValues.imageDescription)) {
            return false;
        }
        // From here the checks cover the beacon link fields, then the beacon fields from uuid to
        // longitude.
        if (!Intrinsics.areEqual(this.messageId, getMessagesByBeaconValues.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beaconUuid, getMessagesByBeaconValues.beaconUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beaconMajorIdentifier, getMessagesByBeaconValues.beaconMajorIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beaconMinorIdentifier, getMessagesByBeaconValues.beaconMinorIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, getMessagesByBeaconValues.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.majorIdentifier, getMessagesByBeaconValues.majorIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minorIdentifier, getMessagesByBeaconValues.minorIdentifier)) {
            return false;
        }
        // Primitive coordinates use Double.compare, so equals agrees with Double.hashCode for NaN
        // and signed zeros.
        if (Double.compare(this.latitude, getMessagesByBeaconValues.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, getMessagesByBeaconValues.longitude) == 0;
    }
}
