/*
 * Empty common base type for the monitor and range event payloads.
 */
package com.welbemex.beacon.common.beacon;

public abstract class EventPayload {
}
