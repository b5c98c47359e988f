/*
 * Builds a MonitorEventPayload from an AltBeacon region. true maps to INSIDE and false to OUTSIDE,
 * and the region is converted with toRegion.
 */
package com.welbemex.beacon.altbeacon;

import com.welbemex.beacon.common.beacon.MonitorEventPayload;

public abstract class MonitorEventsKt {
    public static final MonitorEventPayload monitorEvent(boolean isInside, org.altbeacon.beacon.Region region) {
        MonitorEventPayload.MonitorEventType monitorEventType = isInside ? MonitorEventPayload.MonitorEventType.INSIDE : MonitorEventPayload.MonitorEventType.OUTSIDE;
        return new MonitorEventPayload(RegionConvertersKt.toRegion(region), monitorEventType);
    }
}
