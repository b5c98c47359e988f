/*
 * The repository's suspending API as seen from Java. Each method takes a Continuation as its last
 * argument, returns Object and completes with a collection of Message.
 */
package com.welbemex.beacon.common.repository;

import com.welbemex.beacon.common.beacon.Beacon;
import com.welbemex.beacon.common.message.Message;

import java.util.Collection;

import kotlin.coroutines.Continuation;

public interface BeaconRepository  {
    Object loadBeacons(Continuation<? super Collection<Message>> continuation);

    Object updateBeacon(Beacon beacon, Long timestamp, Continuation<? super Collection<Message>> continuation);

    Object deleteBeacon(String id, Long timestamp, Continuation<? super Collection<Message>> continuation);
}
