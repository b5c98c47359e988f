/*
 * Carries the saved state of GeofenceEventHandler.filterTriggeredMessages across a suspension: the
 * handler, a geofence event payload and a long held between steps, with the resume value and step
 * label.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.geofence.GeofenceEvent.GeofenceEventPayload;

// Suspend state of GeofenceEventHandler.filterTriggeredMessages.
public final class GeofenceCampaignContinuation extends l9.ContinuationImpl {
    public GeofenceEventHandler L$0;
    public GeofenceEventPayload L$1;
    public long J$0;
    public int label;
    public Object result;
    public final GeofenceEventHandler this$0;

    public GeofenceCampaignContinuation(GeofenceEventHandler geofenceEventHandler, j9.Continuation completion) {
        super(completion);
        this.this$0 = geofenceEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entry below is treated as a resumption.
        this.label |= Integer.MIN_VALUE;
        return GeofenceEventHandler.filterTriggeredMessages(this.this$0, 0L, null, null, this);
    }
}
