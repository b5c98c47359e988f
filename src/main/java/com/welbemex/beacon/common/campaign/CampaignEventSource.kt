/*
 * An interface that exposes a session's mutable event flow, with the event type left open.
 */
package com.welbemex.beacon.common.campaign

import events.MutableEventFlow

/** A session's events: beacon monitor and range events, or geofence transitions. */
interface CampaignEventSource {
    val eventFlow: MutableEventFlow<*>
}
