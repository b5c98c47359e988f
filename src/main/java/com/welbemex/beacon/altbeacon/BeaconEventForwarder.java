/*
 * Receives AltBeacon monitoring and ranging callbacks and turns each one into an app payload that
 * is pushed into the event flow of the BeaconService it was built with, which is stored through
 * its ExtendedCampaignSession type. Enter, exit and state callbacks become MonitorEventPayload
 * objects through monitorEvent. A ranging callback becomes one RangeEventPayload per beacon,
 * nearest first. Callbacks with a null region are dropped.
 */
package com.welbemex.beacon.altbeacon;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;

import com.welbemex.beacon.common.beacon.Beacon;
import com.welbemex.beacon.common.beacon.RangeEventPayload;
import com.welbemex.beacon.common.campaign.ExtendedCampaignSession;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class BeaconEventForwarder implements MonitorNotifier, RangeNotifier {

    public final ExtendedCampaignSession eventSink;

    public BeaconEventForwarder(BeaconService beaconService) {
        this.eventSink = beaconService;
    }

    @Override
    public final void didEnterRegion(org.altbeacon.beacon.Region region) {
        if (region != null) {
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(true, region));
        }
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection collection, org.altbeacon.beacon.Region region) {
        // A null or empty batch returns at once, so no range events are emitted for it.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (region != null) {
            // Ascending by distance, so a negative distance, meaning unknown, sorts ahead of every
            // known distance.
            Iterable sortedBeacons = CollectionsKt.sortedWith(collection, new BeaconDistanceComparator());
            // Only a capacity hint: the collection's size, or 10 if the iterable is not a
            // collection.
            ArrayList<RangeEventPayload> payloads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedBeacons, 10));
            Iterator<org.altbeacon.beacon.Beacon> it = sortedBeacons.iterator();
            while (it.hasNext()) {
                org.altbeacon.beacon.Beacon beacon = it.next();
                Beacon.BeaconCompanion companion = Beacon.Companion;
                // Identifier 0 is dereferenced without a null check, so each ranged beacon is
                // expected to carry one.
                String uuid = beacon.getIdentifier(0).toString();
                Identifier majorId = beacon.getIdentifier(1);
                // Major and minor are range-checked again inside create, so a major of 0 read here
                // still ends up null.
                Integer major = majorId != null ? Integer.valueOf(majorId.toInt()) : null;
                Identifier minorId = beacon.getIdentifier(2);
                // A negative distance means it is unknown; mask 24 keeps the default latitude and longitude
                Beacon rangedBeacon = Beacon.BeaconCompanion.create(companion, uuid, major, minorId != null ? Integer.valueOf(minorId.toInt()) : null, 0.0d, 0.0d, beacon.getDistance() < 0.0d ? null : Float.valueOf((float) beacon.getDistance()), 24);
                RangeEventPayload rangeEventPayload = new RangeEventPayload(rangedBeacon, RegionConvertersKt.toRegion(region));
                payloads.add(rangeEventPayload);
            }
            // Every payload is built before any is emitted, so a failure while converting one
            // beacon or the region throws before this batch sends anything.
            for (RangeEventPayload payload : payloads) {
                this.eventSink.getEventFlow().b(payload);
            }
        }
    }

    @Override
    public final void didDetermineStateForRegion(int i, org.altbeacon.beacon.Region region) {
        if (region != null) {
            // State 1 maps to INSIDE. Every other state value maps to OUTSIDE.
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(i == 1, region));
        }
    }

    @Override
    public final void didExitRegion(org.altbeacon.beacon.Region region) {
        if (region != null) {
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(false, region));
        }
    }
}
