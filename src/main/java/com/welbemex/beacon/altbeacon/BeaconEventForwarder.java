package com.welbemex.beacon.altbeacon;

import bd.l_2;
import bd.m_2;

import com.welbemex.beacon.common.beacon.Beacon;
import com.welbemex.beacon.common.beacon.RangeEventPayload;
import com.welbemex.beacon.common.campaign.ExtendedCampaignSession;

import h9.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Adapts monitor and range callbacks into payloads pushed onto the event flow of the service
 * passed in, which serves as the campaign session.
 */
public final class BeaconEventForwarder implements m_2, l_2 {

    public final ExtendedCampaignSession eventSink;

    public BeaconEventForwarder(BeaconService beaconService) {
        this.eventSink = beaconService;
    }

    @Override
    public final void a(bd.n_2 region) {
        if (region != null) {
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(true, region));
        }
    }

    @Override
    public final void b(Collection collection, bd.n_2 region) {
        // A null or empty ranging batch emits nothing, not even for a known region.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (region != null) {
            // Beacons are sorted by distance before conversion, so payloads go out in the order
            // the comparator gives.
            Iterable sortedBeacons = h9.n_2.O0(collection, new BeaconDistanceComparator());
            ArrayList<RangeEventPayload> payloads = new ArrayList<>(i_2.A0(sortedBeacons));
            Iterator<bd.e_2> it = sortedBeacons.iterator();
            while (it.hasNext()) {
                bd.e_2 beacon = it.next();
                Beacon.BeaconCompanion companion = Beacon.Companion;
                // Identifier 0 is assumed present and non-null; identifiers 1 and 2 may be null.
                String uuid = ((bd.i_2) beacon.d.get(0)).toString();
                bd.i_2 majorId = (bd.i_2) beacon.d.get(1);
                Integer major = majorId != null ? Integer.valueOf(majorId.f()) : null;
                bd.i_2 minorId = (bd.i_2) beacon.d.get(2);
                // A negative distance means it is unknown; mask 24 keeps the default latitude and longitude
                Beacon rangedBeacon = Beacon.BeaconCompanion.create(companion, uuid, major, minorId != null ? Integer.valueOf(minorId.f()) : null, 0.0d, 0.0d, beacon.a() < 0.0d ? null : Float.valueOf((float) beacon.a()), 24);
                RangeEventPayload rangeEventPayload = new RangeEventPayload(rangedBeacon, RegionConvertersKt.toRegion(region));
                payloads.add(rangeEventPayload);
            }
            // All payloads are built before any is emitted, so a conversion failure part way
            // through sends none of the batch.
            for (RangeEventPayload payload : payloads) {
                this.eventSink.getEventFlow().b(payload);
            }
        }
    }

    @Override
    public final void c(int i, bd.n_2 region) {
        if (region != null) {
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(i == 1, region));
        }
    }

    @Override
    public final void d(bd.n_2 region) {
        if (region != null) {
            this.eventSink.getEventFlow().b(MonitorEventsKt.monitorEvent(false, region));
        }
    }
}
