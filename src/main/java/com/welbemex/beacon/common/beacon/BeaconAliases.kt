package com.welbemex.beacon.common.beacon

/** The beacon session's name for the payload of a monitor or range event. */
typealias BeaconEventPayload = EventPayload
