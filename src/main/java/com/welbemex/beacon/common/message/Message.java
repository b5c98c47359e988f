/*
 * Models a proximity message whose fields are all final and that can be passed between Android
 * components through a Parcel. A Message bundles a Trigger (optional timestamps, an ENTER or EXIT
 * type, an optional distance and optional minimum recurring seconds), a Content (a required title
 * plus four optional strings) and lists of beacons and geofences. writeToParcel writes fields in a
 * fixed order, and each nested Creator reads them back in exactly that order, so both sides must
 * change together. Enums are written by name, nullable numbers follow a 0/1 presence int, and each
 * list's size comes before its elements. equals and hashCode compare every field, so two messages
 * read from the same parcel data are equal.
 */
package com.welbemex.beacon.common.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbemex.beacon.common.beacon.Beacon;
import com.welbemex.beacon.common.geofence.Geofence;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

public final class Message implements Parcelable {
    /**
     * Parcel.readParcelable and related calls find this public static CREATOR field by reflection
     * to rebuild Message objects.
     */
    public static final android.os.Parcelable.Creator<Message> CREATOR = (android.os.Parcelable.Creator) new MessageCreator();
    /**
     * The six-argument constructor stores this list by reference, so later changes the caller
     * makes to it show up in this message, its hash and its parcel.
     */
    public final ArrayList<Beacon> beacons;
    public final Content content;
    public final ArrayList<Geofence> geofences;
    public final String id;
    public final MessageType type;
    public final Trigger trigger;

    /**
     * Written to the parcel by name, so renaming or removing a constant makes valueOf fail on
     * parcels that still carry the old name.
     */
    public enum MessageType {
        PROXIMITY_MESSAGE,
        UNKNOWN
    }

    /**
     * Only id, type, trigger and content are checked for null. The two lists are kept as passed,
     * and hashCode and writeToParcel later call methods on them.
     */
    public Message(String id, MessageType type, Trigger trigger, Content content, ArrayList beacons, ArrayList geofences) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.type = type;
        this.trigger = trigger;
        this.content = content;
        this.beacons = beacons;
        this.geofences = geofences;
    }

    // Copies the given lists; the int parameter is not used.
    public Message(String id, MessageType type, Trigger trigger, Content content, ArrayList beacons, ArrayList geofences, int marker) {
        this(id, type, trigger, content, new ArrayList(beacons), new ArrayList(geofences));
    }

    @Override
    public final String toString() {
        return "Message(id=" + this.id + ", type=" + this.type + ", trigger=" + this.trigger + ", content=" + this.content + ", beacons=" + this.beacons + ", geofences=" + this.geofences + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the order id, type, trigger, content,
        // beacons, geofences. Int overflow wraps, and reordering the fields changes every hash. It
        // matches equals, which compares the same six fields.
        int i = this.id.hashCode() * 31;
        int i1 = (this.type.hashCode() + i) * 31;
        int i2 = (this.trigger.hashCode() + i1) * 31;
        int i3 = (this.content.hashCode() + i2) * 31;
        int i4 = (this.beacons.hashCode() + i3) * 31;
        return this.geofences.hashCode() + i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        // areEqual is a null-safe equals. type uses == because enum constants are singletons, and
        // the lists compare element by element through ArrayList.equals.
        return Intrinsics.areEqual(this.id, message.id) && this.type == message.type && Intrinsics.areEqual(this.trigger, message.trigger) && Intrinsics.areEqual(this.content, message.content) && Intrinsics.areEqual(this.beacons, message.beacons) && Intrinsics.areEqual(this.geofences, message.geofences);
    }

    @Override
    public final int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is id, type name, trigger, content, beacon count and beacons, then geofence
        // count and geofences. MessageCreator.createFromParcel reads in the same order, and any
        // mismatch shifts every later read.
        out.writeString(this.id);
        // Written by name so the reader can use MessageType.valueOf. A name the reading side does
        // not know makes valueOf throw IllegalArgumentException.
        out.writeString(this.type.name());
        // Nested objects are written inline with no length or null marker, so trigger and content
        // must be non-null, which the constructor checks.
        this.trigger.writeToParcel(out, flags);
        this.content.writeToParcel(out, flags);
        ArrayList beacons = this.beacons;
        // The count comes first so the reader knows how many Beacon records follow. An empty list
        // writes only the count 0.
        out.writeInt(beacons.size());
        Iterator it = beacons.iterator();
        while (it.hasNext()) {
            ((Beacon) it.next()).writeToParcel(out, flags);
        }
        ArrayList geofences = this.geofences;
        out.writeInt(geofences.size());
        Iterator it2 = geofences.iterator();
        while (it2.hasNext()) {
            ((Geofence) it2.next()).writeToParcel(out, flags);
        }
    }

    /**
     * Only title must be non-null. The other four strings may be null, and Parcel.writeString and
     * readString carry null through unchanged.
     */
    public static final class Content implements Parcelable {
        public static final android.os.Parcelable.Creator<Content> CREATOR = new ContentCreator();
        public final String body;
        public final String imageDescription;
        public final String imageUrl;
        public final String link;
        public final String title;

        public Content(String title, String body, String link, String imageUrl, String imageDescription) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.body = body;
            this.link = link;
            this.imageUrl = imageUrl;
            this.imageDescription = imageDescription;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Content(title=").append(this.title).append(", body=").append(this.body).append(", link=")
                    .append(this.link).append(", imageUrl=").append(this.imageUrl).append(", imageDescription=").append(this.imageDescription).append(")").toString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Five strings in declaration order. ContentCreator passes them back by position into
            // the constructor, so this order must match the constructor's argument order.
            out.writeString(this.title);
            out.writeString(this.body);
            out.writeString(this.link);
            out.writeString(this.imageUrl);
            out.writeString(this.imageDescription);
        }

        @Override
        public final int hashCode() {
            // Null fields add 0. For example, title "a" with everything else null gives
            // 97*31=3007, then 93217, then 2889727, then 89581537, and the final step adds 0 and
            // returns 89581537.
            int i = this.title.hashCode() * 31;
            String body = this.body;
            int i1 = (i + (body == null ? 0 : body.hashCode())) * 31;
            String link = this.link;
            int i2 = (i1 + (link == null ? 0 : link.hashCode())) * 31;
            String imageUrl = this.imageUrl;
            int i3 = (i2 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
            String imageDescription = this.imageDescription;
            return i3 + (imageDescription != null ? imageDescription.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            return Intrinsics.areEqual(this.title, content.title) && Intrinsics.areEqual(this.body, content.body) && Intrinsics.areEqual(this.link, content.link) && Intrinsics.areEqual(this.imageUrl, content.imageUrl) && Intrinsics.areEqual(this.imageDescription, content.imageDescription);
        }

        public static final class ContentCreator implements android.os.Parcelable.Creator<Content> {
            @Override // android.os.Parcelable.Creator
            public Content createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the five readString calls fill title,
                // body, link, imageUrl and imageDescription in that order. A null title read from
                // the parcel fails the constructor's not-null check.
                return new Content(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Content[] newArray(int size) {
                // Returns an array of nulls of the requested size, which Parcel uses when reading
                // typed arrays.
                return new Content[size];
            }
        }
    }

    /**
     * Only type is required. The two timestamps, the distance and the minimum recurring seconds
     * may each be null, and isForegroundOnly is a plain boolean.
     */
    public static final class Trigger implements Parcelable {
        public static final android.os.Parcelable.Creator<Trigger> CREATOR = new TriggerCreator();
        public final Long endTimestampSeconds;
        public final boolean isForegroundOnly;
        public final Long minimumRecurringSeconds;
        public final Long startTimestampSeconds;
        public final Float triggerDistanceMeters;
        public final TriggerType type;

        public enum TriggerType {
            ENTER,
            EXIT
        }

        public Trigger(Long startTimestampSeconds, Long endTimestampSeconds, boolean isForegroundOnly, TriggerType type, Float triggerDistanceMeters, Long minimumRecurringSeconds) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.startTimestampSeconds = startTimestampSeconds;
            this.endTimestampSeconds = endTimestampSeconds;
            this.isForegroundOnly = isForegroundOnly;
            this.type = type;
            this.triggerDistanceMeters = triggerDistanceMeters;
            this.minimumRecurringSeconds = minimumRecurringSeconds;
        }

        @Override
        public final String toString() {
            return "Trigger(startTimestampSeconds=" + this.startTimestampSeconds + ", endTimestampSeconds=" + this.endTimestampSeconds + ", isForegroundOnly=" + this.isForegroundOnly + ", type=" + this.type + ", triggerDistanceMeters=" + this.triggerDistanceMeters + ", minimumRecurringSeconds=" + this.minimumRecurringSeconds + ")";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Each nullable field is written as a presence int (0 absent, 1 present), followed by
            // its value only when present. For example, start 100, end null, foreground true,
            // ENTER, no distance and minimumRecurring 60 write 1, 100L, 0, 1, "ENTER", 0, 1, 60L.
            Long start = this.startTimestampSeconds;
            if (start == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(start.longValue());
            }
            Long end = this.endTimestampSeconds;
            if (end == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(end.longValue());
            }
            // The boolean is stored as the int 1 or 0, and the reader treats any non-zero value as
            // true.
            out.writeInt(this.isForegroundOnly ? (byte) 1 : 0);
            out.writeString(this.type.name());
            Float distance = this.triggerDistanceMeters;
            if (distance == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeFloat(distance.floatValue());
            }
            Long minimumRecurring = this.minimumRecurringSeconds;
            if (minimumRecurring == null) {
                out.writeInt(0);
                return;
            }
            out.writeInt(1);
            out.writeLong(minimumRecurring.longValue());
        }

        @Override
        public final int hashCode() {
            Long start = this.startTimestampSeconds;
            int i = (start == null ? 0 : start.hashCode()) * 31;
            Long end = this.endTimestampSeconds;
            int i1 = (i + (end == null ? 0 : end.hashCode())) * 31;
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            int i2 = (Boolean.hashCode(this.isForegroundOnly) + i1) * 31;
            int i3 = (this.type.hashCode() + i2) * 31;
            Float distance = this.triggerDistanceMeters;
            int i4 = (i3 + (distance == null ? 0 : distance.hashCode())) * 31;
            Long minimumRecurring = this.minimumRecurringSeconds;
            return i4 + (minimumRecurring != null ? minimumRecurring.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Trigger)) {
                return false;
            }
            Trigger trigger = (Trigger) obj;
            return Intrinsics.areEqual(this.startTimestampSeconds, trigger.startTimestampSeconds) && Intrinsics.areEqual(this.endTimestampSeconds, trigger.endTimestampSeconds) && this.isForegroundOnly == trigger.isForegroundOnly && this.type == trigger.type && Intrinsics.areEqual(this.triggerDistanceMeters, trigger.triggerDistanceMeters) && Intrinsics.areEqual(this.minimumRecurringSeconds, trigger.minimumRecurringSeconds);
        }

        public static final class TriggerCreator implements android.os.Parcelable.Creator<Trigger> {
            @Override // android.os.Parcelable.Creator
            public Trigger createFromParcel(Parcel parcel) {
                Long start;
                Float distance;
                Long end;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Long minimumRecurring = null;
                // Each readInt here consumes a presence marker written by writeToParcel. The value
                // is read only when the marker is non-zero, which keeps the read position aligned
                // with what was written.
                if (parcel.readInt() == 0) {
                    start = null;
                } else {
                    start = Long.valueOf(parcel.readLong());
                }
                if (parcel.readInt() == 0) {
                    end = null;
                } else {
                    end = Long.valueOf(parcel.readLong());
                }
                boolean isForegroundOnly = parcel.readInt() != 0;
                // valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException when the string read is null.
                TriggerType type = TriggerType.valueOf(parcel.readString());
                if (parcel.readInt() == 0) {
                    distance = null;
                } else {
                    distance = Float.valueOf(parcel.readFloat());
                }
                if (parcel.readInt() != 0) {
                    minimumRecurring = Long.valueOf(parcel.readLong());
                }
                return new Trigger(start, end, isForegroundOnly, type, distance, minimumRecurring);
            }

            @Override // android.os.Parcelable.Creator
            public Trigger[] newArray(int size) {
                return new Trigger[size];
            }
        }
    }

    public static final class MessageCreator implements android.os.Parcelable.Creator<Message> {
        @Override // android.os.Parcelable.Creator
        public Message createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            MessageType type = MessageType.valueOf(parcel.readString());
            // Trigger and Content are read inline through their creators, matching writeToParcel,
            // which wrote them without markers.
            Trigger trigger = Trigger.CREATOR.createFromParcel(parcel);
            Content content = Content.CREATOR.createFromParcel(parcel);
            int beaconCount = parcel.readInt();
            // The count is used as the initial capacity. A negative count from a malformed parcel
            // makes the ArrayList constructor throw IllegalArgumentException before the loop
            // starts.
            ArrayList beacons = new ArrayList(beaconCount);
            // Runs exactly count times, and each call consumes one Beacon record from the parcel.
            for (int i = 0; i != beaconCount; i++) {
                beacons.add(Beacon.CREATOR.createFromParcel(parcel));
            }
            int geofenceCount = parcel.readInt();
            ArrayList geofences = new ArrayList(geofenceCount);
            for (int i2 = 0; i2 != geofenceCount; i2++) {
                geofences.add(Geofence.CREATOR.createFromParcel(parcel));
            }
            // Uses the six-argument constructor, so the new Message holds the lists built here.
            return new Message(id, type, trigger, content, beacons, geofences);
        }

        @Override // android.os.Parcelable.Creator
        public Message[] newArray(int size) {
            return new Message[size];
        }
    }
}
