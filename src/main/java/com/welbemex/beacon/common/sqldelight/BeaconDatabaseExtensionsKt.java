/*
 * Converts database rows into Beacon and Geofence models and writes Message objects, with their
 * beacons and geofences, through BeaconQueries. insertMessages does a full refresh: it empties the
 * geofence, message and beacon tables, then writes each message row before the beacon and geofence
 * rows that refer to that message's id. The methods that run several statements lock on the
 * BeaconQueries instance. Java monitors are reentrant, so the nested locks taken while
 * insertMessages already holds that monitor do not block.
 */
package com.welbemex.beacon.common.sqldelight;

import com.welbemex.beacon.common.beacon.Beacon;
import com.welbemex.beacon.common.geofence.Geofence;
import com.welbemex.beacon.common.message.Message;
import com.welbemex.beacon.common.database.beacon.BeaconQueries;
import com.welbemex.common.database.BeaconTableRow;
import com.welbemex.common.database.GeofenceTableRow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BeaconDatabaseExtensionsKt {
    public static final Beacon toBeacon(BeaconTableRow beaconTableRow) {
        Intrinsics.checkNotNullParameter(beaconTableRow, "<this>");
        String str = beaconTableRow.uuid;
        Long l = beaconTableRow.majorIdentifier;
        // Major and minor are stored as Long and narrowed with an int cast, which keeps only the
        // low 32 bits: a stored 4294967297 comes back as 1. A null identifier stays null.
        Integer valueOf = l != null ? Integer.valueOf((int) l.longValue()) : null;
        Long l2 = beaconTableRow.minorIdentifier;
        // The minor identifier is narrowed the same way, and the row's uuid and coordinates pass
        // through unchanged.
        return Beacon.Companion.create(Beacon.Companion, str, valueOf, l2 != null ? Integer.valueOf((int) l2.longValue()) : null, beaconTableRow.latitude, beaconTableRow.longitude, null, 32);
    }

    public static final Geofence toGeofence(GeofenceTableRow geofenceTableRow) {
        Intrinsics.checkNotNullParameter(geofenceTableRow, "<this>");
        // The stored radius is narrowed to float, so any precision beyond float's range is lost.
        return new Geofence(geofenceTableRow.id, geofenceTableRow.latitude, geofenceTableRow.longitude, (float) geofenceTableRow.radius);
    }

    /**
     * Writes the beacon row and then a row linking it to the message, both under the lock on the
     * queries object. No other caller that locks the same object can run between the two
     * statements. The message must be non-null, because its id is read without a check.
     */
    public static final void insertBeacon(BeaconQueries $this$insertBeacon, Beacon beacon, Message message) {
        Intrinsics.checkNotNullParameter($this$insertBeacon, "<this>");
        Intrinsics.checkNotNullParameter(beacon, "beacon");
        BeaconQueries beaconDatabase = $this$insertBeacon;
        synchronized (beaconDatabase) {
            beaconDatabase = $this$insertBeacon;
            String str = beacon.uuid;
            Integer num = beacon.majorIdentifier;
            // Integer identifiers are widened to Long for the database, and null stays null.
            Long l2 = num != null ? Long.valueOf((long) num.intValue()) : null;
            Integer num2 = beacon.minorIdentifier;
            beaconDatabase.insertBeacon(str, l2, num2 != null ? Long.valueOf((long) num2.intValue()) : null, beacon.latitude, beacon.longitude);
            beaconDatabase = $this$insertBeacon;
            Integer major = beacon.majorIdentifier;
            Integer minor = beacon.minorIdentifier;
            // The link row repeats uuid, major and minor, so it matches the beacon row written
            // just above.
            beaconDatabase.insertBeaconMessage(message.id, beacon.uuid, major != null ? Long.valueOf((long) major.intValue()) : null, minor != null ? Long.valueOf((long) minor.intValue()) : null);
            Object $this$withLock$iv = Unit.INSTANCE;
        }
    }

    /**
     * Follows the same two-step pattern as insertBeacon: the geofence row is written first, then
     * updateGeofenceMessage ties the message id to the geofence's requestId.
     */
    public static final void insertGeofence(BeaconQueries $this$insertGeofence, Geofence geofence, Message message) {
        Intrinsics.checkNotNullParameter($this$insertGeofence, "<this>");
        Intrinsics.checkNotNullParameter(geofence, "geofence");
        BeaconQueries beaconDatabase = $this$insertGeofence;
        synchronized (beaconDatabase) {
            beaconDatabase = $this$insertGeofence;
            beaconDatabase.insertGeofence(geofence.requestId, geofence.latitude, geofence.longitude, geofence.radius);
            beaconDatabase = $this$insertGeofence;
            beaconDatabase.updateGeofenceMessage(message.id, geofence.requestId);
            Object $this$withLock$iv = Unit.INSTANCE;
        }
    }

    /**
     * Writes one message row, flattening the trigger and content fields into columns. It takes no
     * lock of its own; insertMessages calls it while it already holds the queries lock.
     */
    public static final void insertMessage(BeaconQueries $this$insertMessage, Message message) {
        Intrinsics.checkNotNullParameter($this$insertMessage, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
		BeaconQueries it = $this$insertMessage;
		// The boolean flag is stored as 0 or 1 and the float as a double
		it.insertMessage(message.id, message.type, message.trigger.startTimestampSeconds, message.trigger.endTimestampSeconds, message.trigger.isForegroundOnly ? 1L : 0L, message.trigger.type, message.trigger.triggerDistanceMeters != null ? Double.valueOf(message.trigger.triggerDistanceMeters.floatValue()) : null, message.trigger.minimumRecurringSeconds, message.content.title, message.content.body, message.content.link, message.content.imageUrl, message.content.imageDescription);
    }

    /**
     * Replaces all stored messages with the given list, which must be non-null because it is
     * iterated without a check. The outer lock is held for the whole clear-and-refill, so callers
     * that lock the same queries object cannot run between the clear and the refill.
     */
    public static final void insertMessages(BeaconQueries $this$insertMessages, ArrayList messages) {
        Intrinsics.checkNotNullParameter($this$insertMessages, "<this>");
		BeaconQueries beaconDatabase = $this$insertMessages;
		synchronized (beaconDatabase) {
			// Entering the monitor that is already held is allowed in Java, so this inner block
			// adds no wait.
			synchronized (beaconDatabase) {
				beaconDatabase = $this$insertMessages;
				// All three tables are cleared before any insert, so no row from an earlier list
				// survives.
				beaconDatabase.clearGeofences();
				beaconDatabase.clearMessages();
				beaconDatabase.clearBeacons();
				Object $this$withLock$iv = Unit.INSTANCE;
			}
			// Example: two messages, the first with two beacons and one geofence. This gives
			// insertMessage, insertBeacon twice and insertGeofence once, then the second message
			// and its own children. An empty list leaves all three tables empty.
			Iterator iterator = messages.iterator();
			while(iterator.hasNext()) {
				Message next = (Message)iterator.next();
				insertMessage($this$insertMessages, next);
				Iterator iterator2 = next.beacons.iterator();
				while(iterator2.hasNext()) {
					insertBeacon($this$insertMessages, (Beacon)iterator2.next(), next);
				}
				Iterator iterator3 = next.geofences.iterator();
				while(iterator3.hasNext()) {
					insertGeofence($this$insertMessages, (Geofence)iterator3.next(), next);
				}
			}
			Object $this$withLock$iv = Unit.INSTANCE;
		}
    }
}
