/*
 * Immutable value type for one message row: an id, a message type and trigger type, a time window,
 * a flag, a trigger distance, a recurrence interval, and display text and image fields. equals and
 * hashCode cover every field in declaration order, so equal rows hash alike. toString builds a
 * readable multi-line dump. hashCode treats messageId, type and title as required and every other
 * field as nullable. The nested adapter holds the column adapters for the two enum columns.
 */
package com.welbemex.common.database;

import com.squareup.sqldelight.ColumnAdapter;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.beacon.common.sqldelight.MessageEnumAdapter;
import com.welbemex.beacon.common.sqldelight.MessageStatusEnumAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MessageTable {
    public final String messageId;
    public final Message.MessageType type;
    /**
     * Either bound of the window may be null; nothing in this class compares the two.
     */
    public final Long startTimestampSeconds;
    public final Long endTimestampSeconds;
    /**
     * Held as a nullable Long; this class does not interpret its value.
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

    /**
     * Stores each argument as given, with no null checks; a null messageId, type or title is
     * accepted here but makes hashCode throw later.
     */
    public MessageTable(String messageId, Message.MessageType type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String body, String link, String imageUrl, String imageDescription) {
        this.messageId = messageId;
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
    }

    @Override
    public final int hashCode() {
        // Holds imageDescription's hash, or 0 when it is null; it is added last, with no final
        // multiplication by 31.
        int i = 0;
        // Each step computes h = (h + fieldHash) * 31, with a null field adding 0, and int
        // overflow simply wraps. Example: if messageId hashes to 1 and type to 2, this gives (2 +
        // 1*31) * 31 = 1023, and a null startTimestampSeconds then yields 1023 * 31 = 31713.
        int hashCode = (this.type.hashCode() + (this.messageId.hashCode() * 31)) * 31;
        Long l = this.startTimestampSeconds;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.endTimestampSeconds;
        int hashCode3 = (hashCode2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.foregroundOnly;
        int hashCode4 = (hashCode3 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Message.Trigger.TriggerType triggerType2 = this.triggerType;
        int hashCode5 = (hashCode4 + (triggerType2 == null ? 0 : triggerType2.hashCode())) * 31;
        Double d = this.triggerDistanceMeters;
        int hashCode6 = (hashCode5 + (d == null ? 0 : d.hashCode())) * 31;
        Long l4 = this.minimumRecurringSeconds;
        // minimumRecurringSeconds and title are folded in together. title has no null guard, so a
        // null title throws NullPointerException here.
        int hashCode7 = (this.title.hashCode() + (hashCode6 + (l4 == null ? 0 : l4.hashCode())) * 31) * 31;
        String str = this.body;
        int hashCode8 = (hashCode7 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.link;
        int hashCode9 = (hashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imageUrl;
        int hashCode10 = (hashCode9 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.imageDescription;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode10 + i;
    }

    @Override
    public final String toString() {
        // trimMargin with the bar prefix strips each line's leading blanks up to and including the
        // bar, and drops the blank first and last lines. The result starts with the line
        // MessageTable [, followed by indented lines such as id: and the value. The id label shows
        // messageId, and null fields print as null.
        return StringsKt.trimMargin("\n  |MessageTable [\n  |  id: " + this.messageId + "\n  |  type: " + this.type + "\n  |  startTimestampSeconds: " + this.startTimestampSeconds + "\n  |  endTimestampSeconds: " + this.endTimestampSeconds + "\n  |  foregroundOnly: " + this.foregroundOnly + "\n  |  triggerType: " + this.triggerType + "\n  |  triggerDistanceMeters: " + this.triggerDistanceMeters + "\n  |  minimumRecurringSeconds: " + this.minimumRecurringSeconds + "\n  |  title: " + this.title + "\n  |  body: " + this.body + "\n  |  link: " + this.link + "\n  |  imageUrl: " + this.imageUrl + "\n  |  imageDescription: " + this.imageDescription + "\n  |]\n  ", "|");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects a null argument.
        if (!(obj instanceof MessageTable)) {
            return false;
        }
        MessageTable messageTable = (MessageTable) obj;
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal; otherwise it
        // defers to equals.
        if (!Intrinsics.areEqual(this.messageId, messageTable.messageId)) {
            return false;
        }
        // Enum fields are compared by reference, which is enough because each enum constant is a
        // single instance.
        if (this.type != messageTable.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTimestampSeconds, messageTable.startTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTimestampSeconds, messageTable.endTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foregroundOnly, messageTable.foregroundOnly)) {
            return false;
        }
        if (this.triggerType != messageTable.triggerType) {
            return false;
        }
        // Boxed Double equality follows Double.equals, so NaN matches NaN while 0.0 and -0.0
        // differ, in step with Double.hashCode.
        if (!Intrinsics.areEqual(this.triggerDistanceMeters, messageTable.triggerDistanceMeters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minimumRecurringSeconds, messageTable.minimumRecurringSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, messageTable.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, messageTable.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, messageTable.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, messageTable.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageDescription, messageTable.imageDescription)) {
            return false;
        }
        return true;
    }

    /**
     * Groups the SQLDelight column adapters for the two enum-typed columns.
     */
    public static final class MessageTableAdapter {
        public final ColumnAdapter messageTypeAdapter;
        public final ColumnAdapter triggerTypeAdapter;

        /**
         * The MessageEnumAdapter is stored as messageTypeAdapter and the MessageStatusEnumAdapter
         * as triggerTypeAdapter.
         */
        public MessageTableAdapter(MessageEnumAdapter messageEnumAdapter, MessageStatusEnumAdapter messageStatusEnumAdapter) {
            this.messageTypeAdapter = messageEnumAdapter;
            this.triggerTypeAdapter = messageStatusEnumAdapter;
        }
    }
}
